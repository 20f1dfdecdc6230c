/*
 * A delivery address split into city, street, home, apartment, entrance and floor. Each part is a
 * string with a getter, a setter and its own JSON key.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A delivery address; the order code of every back end reads it.
 */
public class Address {

    /**
     * No part is checked or required here, so readers must handle any field left null.
     */
    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("street")
    private String street;

    @Expose
    @SerializedName("home")
    private String home;

    /**
     * Being strings, values such as "12" or "12b" keep their exact form, leading zeros included.
     */
    @Expose
    @SerializedName("apartment")
    private String apartment;

    @Expose
    @SerializedName("entrance")
    private String entrance;

    @Expose
    @SerializedName("floor")
    private String floor;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
}
