/*
 * Holds a Poster client's profile as Gson reads it, exposed through getters. Only bonus can be
 * changed afterwards, through setBonus, so every other field keeps what the server sent. The class
 * is Serializable, so a whole profile can be passed wherever Java serialization is accepted.
 */
package com.galmevio.shifu.data.net.api.posterAPI.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Poster client as clients.getClientInfo returns it. bonus and total_payed_sum are in hundredths;
 * a birthday of "0000-00-00" means none was given.
 */
public class ResponseUserInfo implements Serializable {

    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * phone and phone_number are two separate keys kept side by side; neither getter falls back to
     * the other when its own value is null.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    /**
     * Stays the raw string, so callers parse it themselves and test for the no-birthday value
     * first.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * A string of hundredths, so "12550" means 125.50; setBonus stores its argument as given, so a
     * new value must use the same unit.
     */
    @SerializedName("bonus")
    @Expose
    private String bonus;
    @SerializedName("total_payed_sum")
    @Expose
    private String totalPayedSum;
    /**
     * Kept as the string Poster sends; nothing here turns it into a number.
     */
    @SerializedName("client_groups_discount")
    @Expose
    private String clientGroupsDiscount;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getTotalPayedSum() {
        return totalPayedSum;
    }

    public String getClientGroupsDiscount() {
        return clientGroupsDiscount;
    }
}
