package com.galmevio.shifu.view.utils;

import com.galmevio.shifu.domain.model.shifu.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the chopsticks an order needs: one set per ordered unit, a weighed product counting as
 * one unit. The names of the counted products are collected in getArrayProductName().
 */
public class CountSticks {

    private static final CountSticks INSTANCE = new CountSticks();

    private final List<String> mArrayProductName = new ArrayList<>();

    private CountSticks() {
    }

    public static CountSticks getInstance() {
        return INSTANCE;
    }

    public List<String> getArrayProductName() {
        return mArrayProductName;
    }

    /**
     * The number of sets for the products; their names are added to getArrayProductName().
     */
    public int getCountStick(List<Product> products) {
        for (Product product : products) {
            mArrayProductName.add(product.getName());
        }
        return count(products);
    }

    public String getmCountStick(List<Product> products) {
        return String.valueOf(count(products));
    }

    private static int count(List<Product> products) {
        int count = 0;
        for (Product product : products) {
            count += product.getWeightFlag() == 1 ? 1 : product.getAmount();
        }
        return count;
    }
}
