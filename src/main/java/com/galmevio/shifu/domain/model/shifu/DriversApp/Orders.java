package com.galmevio.shifu.domain.model.shifu.DriversApp;

/**
 * An order as the drivers app keeps it; status "inProcess" means it is on its way, driverPhone
 * names the driver (driversApp/drivers/<phone>) who carries it.
 */
public class Orders {
    private String status;
    private String driverPhone;

    public Orders() {
    }

    public String getStatus() {
        return status;
    }

    public String getDriverPhone() {
        return driverPhone;
    }
}
