package com.galmevio.shifu.data.net.api.firebaseAPI.promotions.entities;

/**
 * A promotion banner of the "banners" node: a picture address and its text.
 */
public class Banner {
    private String photo;
    private String text;

    public Banner() {
    }

    public String getPhoto() {
        return photo;
    }

    public String getText() {
        return text;
    }
}
