package com.galmevio.shifu.Singleton;

import java.util.ArrayList;

/**
 * The positions of the ingredient chips checked in the menu's filter.
 */
public class FilterSingleton {

    private static final FilterSingleton INSTANCE = new FilterSingleton();

    private final ArrayList<Integer> list = new ArrayList<>();

    private FilterSingleton() {
    }

    public static FilterSingleton getInstance() {
        return INSTANCE;
    }

    public ArrayList<Integer> getList() {
        return list;
    }
}
