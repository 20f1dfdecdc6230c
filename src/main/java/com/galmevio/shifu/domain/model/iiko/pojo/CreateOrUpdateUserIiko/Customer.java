/*
 * Customer details for the iiko create-or-update body: name, phone, email and birthday, all
 * strings with getters and setters, written by Gson under the same key names.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customer {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * A plain string with no format check here, so whatever the caller sets is sent as-is.
     */
    @Expose
    @SerializedName("birthday")
    private String birthday;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
