/*
 * Carries a start date as a long and a list of available award strings, each with a getter and a
 * setter.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AwardsInfo {
    private long startDate;
    /**
     * The list starts empty, so a fresh instance returns an empty list rather than null until a
     * setter changes it.
     */
    private @NonNull
    List<String> availableAwards = new ArrayList<>();

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public @NonNull
    List<String> getAvailableAwards() {
        return availableAwards;
    }

    public void setAvailableAwards(@NonNull List<String> availableAwards) {
        this.availableAwards = availableAwards;
    }
}
