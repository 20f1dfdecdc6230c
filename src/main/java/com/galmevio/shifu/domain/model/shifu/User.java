/*
 * Holds a customer's profile: contact details, photo, bonus text, total paid sum, card number and
 * discount, plus optional raw responses from two backends. The text-based constructors parse the
 * total paid sum from a string and divide it by 100, falling back to 0 when the text is not a
 * number. The response-based constructors store only the response object and leave every other
 * field unset. Because the class is Serializable, each response object it holds must also be
 * serializable when set, or Java serialization fails at runtime.
 */
package com.galmevio.shifu.domain.model.shifu;

import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponseUserInfo;
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser.ResponseUserIiko;

import java.io.Serializable;

public class User implements Serializable {

    private String dbo;
    private String email;
    private String mId;
    private String mPhone;
    private String mFirstName;
    private String mLastName;
    private String mPhoto;
    private String bonus;
    /**
     * Held in whole units once a constructor has divided by 100; setTotalPayedSum stores its
     * argument as given, with no division.
     */
    private double mTotalPayedSum;
    private String mCardNumber;
    private double mDiscountPercent;

    /**
     * Each response constructor sets only its own field, so the other response stays null; only
     * responseUserInfo has a setter to fill it later.
     */
    private ResponseUserIiko responseUserIiko;
    private ResponseUserInfo responseUserInfo;

    public User() {
    }

    public User(String id, String phone, String name, String lastName, String photo, String totalPayedSum, String bonus) {
        mId = id;
        mPhone = phone;
        mFirstName = name;
        mLastName = lastName;
        mPhoto = photo;
        this.bonus = bonus;
        try {
            // The text is in hundredths, so "12345" gives 123.45, and "abc" falls into the catch
            // and leaves 0.
            mTotalPayedSum = Double.parseDouble(totalPayedSum) / 100;
        } catch (NumberFormatException e) {
            mTotalPayedSum = 0;
        }
    }

    /**
     * Same parsing as the constructor above, but the id stays null.
     */
    public User(String phone, String name, String lastName, String photo, String totalPayedSum, String bonus) {
        mPhone = phone;
        mFirstName = name;
        mLastName = lastName;
        mPhoto = photo;
        this.bonus = bonus;
        try {
            mTotalPayedSum = Double.parseDouble(totalPayedSum) / 100;
        } catch (NumberFormatException e) {
            mTotalPayedSum = 0;
        }
    }

    /**
     * Also sets email and dbo; the id stays null here as well.
     */
    public User(String phone, String name, String lastName, String photo, String totalPayedSum, String bonus, String email, String dbo) {
        mPhone = phone;
        mFirstName = name;
        mLastName = lastName;
        mPhoto = photo;
        this.bonus = bonus;
        this.email = email;
        this.dbo = dbo;
        try {
            mTotalPayedSum = Double.parseDouble(totalPayedSum) / 100;
        } catch (NumberFormatException e) {
            mTotalPayedSum = 0;
        }
    }

    /**
     * Only the response is kept; names, phone and bonus stay null and both sums stay 0.
     */
    public User(ResponseUserIiko responseUserIiko) {
        this.responseUserIiko = responseUserIiko;
    }

    public User(ResponseUserInfo responseUserInfo) {
        this.responseUserInfo = responseUserInfo;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public ResponseUserIiko getResponseUserIiko() {
        return responseUserIiko;
    }

    public ResponseUserInfo getResponseUserInfo() {
        return responseUserInfo;
    }

    public void setResponseUserInfo(ResponseUserInfo responseUserInfo) {
        this.responseUserInfo = responseUserInfo;
    }

    public String getDbo() {
        return dbo;
    }

    public void setDbo(String dbo) {
        this.dbo = dbo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * getmPhone/setmPhone and getPhone/setPhone read and write the same field, as do the
     * m-prefixed pairs for first name, last name and photo.
     */
    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public void setmFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public String getmLastName() {
        return mLastName;
    }

    public void setmLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public String getmPhoto() {
        return mPhoto;
    }

    public void setmPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public double getTotalPayedSum() {
        return mTotalPayedSum;
    }

    public void setTotalPayedSum(double totalPayedSum) {
        mTotalPayedSum = totalPayedSum;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public void setPhoto(String photo) {
        mPhoto = photo;
    }

    /**
     * Card number and discount percent are filled only through their setters; no constructor sets
     * them.
     */
    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }

    public double getDiscountPercent() {
        return mDiscountPercent;
    }

    public void setDiscountPercent(double discountPercent) {
        mDiscountPercent = discountPercent;
    }
}
