package com.galmevio.shifu.view.adapter.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId;

import java.util.List;

/**
 * Spinner of all store points of the city (Constants.pointsStore), each shown by its name.
 */
public class CustomSpotsSpinnerAdapter extends CustomSpinnerAdapter {

    public CustomSpotsSpinnerAdapter(@NonNull Context context, @NonNull List<DeliveryId> spots) {
        super(context, spots);
    }
}
