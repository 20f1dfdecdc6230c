package com.galmevio.shifu.domain.model.shifu.Descriptions;

/**
 * A product description of the "productDescription" list: the product id and its text.
 */
public class Descriptions {
    private String key;
    private String value;

    public Descriptions() {
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
