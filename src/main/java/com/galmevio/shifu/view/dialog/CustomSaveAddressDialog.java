/*
 * Builds its whole form in the constructor. It inflates the layout, widens the window, offers the
 * given streets as completions and, when an item is passed, prefills the five fields from it. Save
 * copies the five texts into that same item or into a new SaveAddressItem, closes the dialog, and
 * then hands the item to the callback with answer true. Cancel closes without calling the
 * callback.
 */
package com.galmevio.shifu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmevio.shifu.R;
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem;

import java.util.List;

/**
 * Edits a delivery address to be saved: street (suggested from the city's streets), house,
 * entrance, floor and apartment. Save hands the filled item to the callback; Cancel just closes.
 */
public class CustomSaveAddressDialog extends Dialog {

    private final CallbackSaveAddress mCallback;
    @Nullable
    private final SaveAddressItem mItem;

    public CustomSaveAddressDialog(@NonNull Context context, List<String> streets, CallbackSaveAddress callback, String title) {
        this(context, streets, callback, title, null);
    }

    /**
     * With an item the dialog edits it in place; without one it fills a new item.
     */
    public CustomSaveAddressDialog(@NonNull Context context, List<String> streets, CallbackSaveAddress callback, String title,
                                   @Nullable SaveAddressItem item) {
        super(context);
        mCallback = callback;
        mItem = item;

        // The no-title feature must be requested before setContentView, because Android rejects
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_save_address);
        if (getWindow() != null) {
            // The window takes the full screen width while its height follows the form.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ((TextView) findViewById(R.id.tv_save_address_title)).setText(title);
        AutoCompleteTextView street = findViewById(R.id.et_street);
        EditText home = findViewById(R.id.et_home);
        EditText entrance = findViewById(R.id.et_entrance);
        EditText floor = findViewById(R.id.et_floor);
        EditText apartment = findViewById(R.id.et_apartment);
        // Suggestions come from the given list as the user types, but the field accepts any text,
        // not only listed streets.
        street.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, streets));

        if (item != null) {
            street.setText(item.getStreet());
            home.setText(item.getHome());
            entrance.setText(item.getEntrance());
            floor.setText(item.getFloor());
            apartment.setText(item.getNumberApartment());
        }

        findViewById(R.id.btn_save_address).setOnClickListener(v -> {
            SaveAddressItem saved;
            if (mItem != null) {
                // The passed item itself is changed, so the caller's reference already holds the
                // new values when the callback runs.
                saved = mItem;
                saved.setStreet(street.getText().toString());
                saved.setHome(home.getText().toString());
                saved.setEntrance(entrance.getText().toString());
                saved.setFloor(floor.getText().toString());
                saved.setNumberApartment(apartment.getText().toString());
            } else {
                saved = new SaveAddressItem(street.getText().toString(), home.getText().toString(),
                        entrance.getText().toString(), floor.getText().toString(), apartment.getText().toString());
            }
            // Every save answers true, and only this path calls the callback.
            dismiss();
            mCallback.onSuccess(true, saved);
        });
        findViewById(R.id.btn_cancel_address).setOnClickListener(v -> dismiss());
    }

    public interface CallbackSaveAddress {
        void onSuccess(boolean answer, SaveAddressItem saveAddressItem);
    }
}
