package com.galmevio.shifu.Singleton;

/**
 * How the app was opened: from the basket reminder push, or from a link or push that leads to the
 * promotions. The order screen logs them when an order is paid.
 */
public class BasketPushSingleton {

    private static final BasketPushSingleton INSTANCE = new BasketPushSingleton();

    private boolean buyFromBasketPush;
    private boolean openPromotionsPush;

    private BasketPushSingleton() {
    }

    public static BasketPushSingleton getInstance() {
        return INSTANCE;
    }

    public boolean isBuyFromBasketPush() {
        return buyFromBasketPush;
    }

    public void setBuyFromBasketPush(boolean buyFromBasketPush) {
        this.buyFromBasketPush = buyFromBasketPush;
    }

    public boolean isOpenPromotionsPush() {
        return openPromotionsPush;
    }

    public void setOpenPromotionsPush(boolean openPromotionsPush) {
        this.openPromotionsPush = openPromotionsPush;
    }
}
