/*
 * A Serializable bean with a no-argument constructor and a getter and setter for each of its five
 * fields. It can be built empty and then filled field by field.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.review.entities;

import java.io.Serializable;

/**
 * One product review: 1 to 5 stars, the text, who wrote it and when (seconds since the epoch).
 */
public class Review implements Serializable {
    /**
     * Nothing here checks the range; setRating stores whatever value it is given.
     */
    private int rating;
    private String textReview;
    /**
     * The value is stored as given; no conversion to or from milliseconds happens in this class.
     */
    private long timestamp;
    private String name;
    private String phone;

    public Review() {
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getTextReview() {
        return textReview;
    }

    public void setTextReview(String textReview) {
        this.textReview = textReview;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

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
}
