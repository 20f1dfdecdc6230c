package com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities;

import androidx.annotation.NonNull;

import com.galmevio.shifu.data.utils.AwardsUtil;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A user's awards as stored under awards/users/<phone>: how many of each award the user has, the
 * balance of awards still available, and when this was last calculated (milliseconds).
 */
public class UserAwardsInfo {
    private long lastUpdate;
    private int balance;
    private @NonNull
    List<AwardCount> counts = new ArrayList<>();

    public UserAwardsInfo() {
    }

    /**
     * True when the awards were calculated today.
     */
    public boolean upToDate() {
        Calendar updated = Calendar.getInstance();
        updated.setTimeInMillis(lastUpdate);
        Calendar now = Calendar.getInstance();
        return updated.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && updated.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Calculates the awards from the program info and the user's orders, stamped with the current
     * time.
     */
    public UserAwardsInfo build(@NonNull AwardsInfo awardsInfo, @NonNull List<MyOrdersParentModel> orders) {
        UserAwardsInfo userAwardsInfo = AwardsUtil.calculateAwards(awardsInfo, this, orders);
        userAwardsInfo.lastUpdate = System.currentTimeMillis();
        return userAwardsInfo;
    }

    public int getBalance() {
        return balance;
    }

    public @NonNull
    List<AwardCount> getCounts() {
        return counts;
    }

    /**
     * How many times the user got the award with this id.
     */
    public static class AwardCount {
        private String id;
        private int count;

        public AwardCount() {
        }

        public String getId() {
            return id;
        }

        public int getCount() {
            return count;
        }
    }
}
