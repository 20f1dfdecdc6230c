package com.galmevio.shifu.Singleton;

/**
 * The order just placed, as the order accepted screen shows it: delivery or pickup, the time
 * (milliseconds), whether that is on a later day, the address or pickup point, and the order id.
 */
public class SingletonSuccessOrder {

    private static final SingletonSuccessOrder INSTANCE = new SingletonSuccessOrder();

    private boolean delivery;
    private boolean nextDay;
    private long time;
    private String address;
    private String orderId;

    private SingletonSuccessOrder() {
    }

    public static SingletonSuccessOrder getInstance() {
        return INSTANCE;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public boolean isNextDay() {
        return nextDay;
    }

    public void setNextDay(boolean nextDay) {
        this.nextDay = nextDay;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
