package com.galmevio.shifu.domain.model.firebase.pojo;

/**
 * An office of the "office" list, shown by its name.
 */
public class Office {
    private String name;

    public Office() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
