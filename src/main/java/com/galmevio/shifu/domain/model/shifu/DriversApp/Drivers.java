package com.galmevio.shifu.domain.model.shifu.DriversApp;

/**
 * A driver as the drivers app keeps it under driversApp/drivers/<phone>: name, phone, photo,
 * star rating and the last position it wrote.
 */
public class Drivers {
    private String name;
    private String phone;
    private String photo;
    private double rating;
    private String location;

    public Drivers() {
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public double getRating() {
        return rating;
    }

    public String getLocation() {
        return location;
    }
}
