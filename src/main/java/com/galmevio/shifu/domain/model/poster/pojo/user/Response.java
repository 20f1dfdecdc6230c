/*
 * Read-only Gson target for one client record: ids and names, two phone keys, e-mail, birthday,
 * loyalty figures and location. All values are strings with getters only. Callers parse every
 * number themselves, and each getter returns null when its key is absent.
 */
package com.galmevio.shifu.domain.model.poster.pojo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One client of clients.getClients. bonus and total_payed_sum are in hundredths; card_number "0"
 * means no card.
 */
public class Response {

    @SerializedName("client_id")
    @Expose
    private String clientId;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * phone and phone_number are read into two separate fields from two keys. Nothing here
     * reconciles them, so the caller picks which one to use.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    /**
     * bonus is text in hundredths, so "5000" parses to 5000 and divides to 50.00.
     */
    @SerializedName("bonus")
    @Expose
    private String bonus;
    /**
     * cardNumber has to be compared as a string against "0" before treating the client as having a
     * card.
     */
    @SerializedName("card_number")
    @Expose
    private String cardNumber;
    @SerializedName("total_payed_sum")
    @Expose
    private String totalPayedSum;
    /**
     * clientGroupsDiscount is also text and is null when missing, so parse it only after a null
     * check.
     */
    @SerializedName("client_groups_discount")
    @Expose
    private String clientGroupsDiscount;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city")
    @Expose
    private String city;

    public String getClientId() {
        return clientId;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getTotalPayedSum() {
        return totalPayedSum;
    }

    public String getClientGroupsDiscount() {
        return clientGroupsDiscount;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }
}
