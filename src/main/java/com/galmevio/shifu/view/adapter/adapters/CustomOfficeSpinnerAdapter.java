/*
 * Fills a spinner with Office entries using the platform's simple spinner layouts. It then
 * overwrites the text of every closed and drop-down row with the office's name, in place of the
 * toString text that ArrayAdapter would set.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmevio.shifu.domain.model.firebase.pojo.Office;

import java.util.List;

/**
 * Spinner of offices, each shown by its name; the caller puts a prompt entry at index 0.
 */
public class CustomOfficeSpinnerAdapter extends ArrayAdapter<Office> {

    public CustomOfficeSpinnerAdapter(@NonNull Context context, @NonNull List<Office> offices) {
        super(context, android.R.layout.simple_spinner_item, offices);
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
     * The TextView cast holds because both platform layouts used here are a single TextView. A
     * null entry at a position shows as empty text instead of throwing.
     */
    private View showName(View view, int position) {
        Office office = getItem(position);
        ((TextView) view).setText(office != null ? office.getName() : "");
        return view;
    }
}
