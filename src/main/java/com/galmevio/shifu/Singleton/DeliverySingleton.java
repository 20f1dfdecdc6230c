package com.galmevio.shifu.Singleton;

/**
 * The order whose courier is on the way, found among today's orders; the map screen follows it.
 */
public class DeliverySingleton {

    private static final DeliverySingleton INSTANCE = new DeliverySingleton();

    private String idOrder;

    private DeliverySingleton() {
    }

    public static DeliverySingleton getInstance() {
        return INSTANCE;
    }

    public String getIdOrder() {
        return idOrder;
    }

    public void setIdOrder(String idOrder) {
        this.idOrder = idOrder;
    }
}
