/*
 * Builds, in code, a padded layout holding one spinner whose entries are a prompt string followed
 * by the cities from getCitiesAvailable. mCities mirrors the spinner entries index for index, so a
 * selected position maps back to a City. Each constructor wraps its own callback in the private
 * position listener, and the shared initialize builds the views.
 */
package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.galmevio.shifu.R;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City;
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * A city chooser shown inside a dialog: a spinner whose first entry is the "choose a city" prompt,
 * followed by the available cities. Every selection is reported, position 0 being the prompt.
 */
public class CustomSpinnerView extends LinearLayout {

    /**
     * Index 0 holds the prompt City, and index i holds the city shown as spinner entry i.
     */
    private final ArrayList<City> mCities = new ArrayList<>();

    /**
     * Reports the position and the city name.
     */
    public CustomSpinnerView(@NonNull Context context, CallbackCity callback) {
        super(context);
        // The lambda reads mCities only when a selection happens, after initialize has filled it.
        // Position 0 yields the prompt text as the name.
        initialize((position) -> callback.onListItemCallback(position, mCities.get(position).getName()));
    }

    /**
     * Reports the whole list (prompt included), the position and the list type, 0 for cities.
     */
    public CustomSpinnerView(@NonNull Context context, CallbackCityIiko callback) {
        super(context);
        // The callback receives the mCities list itself, not a copy, with the prompt City at index
        // 0; the type is always 0 here.
        initialize((position) -> callback.onListItemCallbackIiko(mCities, position, 0));
    }

    private void initialize(OnPositionSelected listener) {
        City prompt = new City();
        prompt.setName(getContext().getString(R.string.choose_city));
        mCities.add(prompt);
        List<String> names = new ArrayList<>();
        names.add(prompt.getName());
        // Only the name is set on each new City; its other fields keep whatever new City() gives
        // them.
        for (CitiesAvailable available : Constants.Companion.getInstance().getCitiesAvailable()) {
            City city = new City();
            city.setName(available.getCityName());
            mCities.add(city);
            names.add(available.getCityName());
        }

        Spinner spinner = new Spinner(getContext());
        // The adapter gets names, a list parallel to mCities, so a spinner position and an mCities
        // index always match.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner normally reports its initial selection once after layout, so callers
                // can receive position 0, the prompt, without a user tap.
                listener.onSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 16 dp of padding on every side, for example 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private interface OnPositionSelected {
        void onSelected(int position);
    }

    public interface CallbackCity {
        void onListItemCallback(int idOrg, String orgCity);
    }

    public interface CallbackCityIiko {
        void onListItemCallbackIiko(ArrayList<City> cities, int position, int type);
    }
}
