/*
 * Lists DeliveryId points in a spinner using the platform's simple spinner layouts. Both in the
 * closed spinner and in its drop-down, it replaces the toString text that ArrayAdapter would set
 * with each point's getNamePoint value.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId;

import java.util.List;

/**
 * Spinner of pickup points (terminals), each shown by its name.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<DeliveryId> {

    public CustomSpinnerAdapter(@NonNull Context context, @NonNull List<DeliveryId> points) {
        super(context, android.R.layout.simple_spinner_item, points);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return showName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return showName(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Both views come back from ArrayAdapter already recycled and filled, and only their text is
     * replaced. A null point gives an empty label rather than a NullPointerException.
     */
    private View showName(View view, int position) {
        DeliveryId point = getItem(position);
        ((TextView) view).setText(point != null ? point.getNamePoint() : "");
        return view;
    }
}
