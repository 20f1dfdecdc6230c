/*
 * Renders each SaveAddressItem as its address text with edit and delete buttons, setting the click
 * handlers anew for each bound position. The adapter never changes its own list or any storage.
 * Both actions only post events on the default EventBus, so the list stays as passed in until its
 * owner changes it and notifies the adapter.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem;
import com.galmevio.shifu.view.dialog.CustomSaveAddressDialog;
import com.galmevio.shifu.view.event_manager.callback.DeleteSaveAddress;
import com.galmevio.shifu.view.event_manager.callback.EditSaveAddress;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved addresses. Editing one opens the address dialog on it and posts EditSaveAddress
 * when saved; deleting posts DeleteSaveAddress. The screen subscribed to both does the rest.
 */
public class SavedAddressListAdapter extends RecyclerView.Adapter<SavedAddressListAdapter.AddressHolder> {

    private final List<SaveAddressItem> mAddresses;
    /**
     * Street names passed unchanged to every edit dialog.
     */
    private final ArrayList<String> mStreets;

    public SavedAddressListAdapter(List<SaveAddressItem> addresses, ArrayList<String> streets) {
        mAddresses = addresses;
        mStreets = streets;
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_address, parent, false);
        return new AddressHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        SaveAddressItem item = mAddresses.get(position);
        holder.mAddress.setText(item.getAddress());
        // Listeners capture this position's item and are replaced on every bind, so a recycled row
        // never acts on the address it showed before.
        holder.mEdit.setOnClickListener(v -> {
            CustomSaveAddressDialog dialog = new CustomSaveAddressDialog(v.getContext(), mStreets,
                    (answer, saveAddressItem) -> {
                        // A false answer posts nothing. A true one posts the item the dialog hands
                        // back, which need not be the same object as the bound item.
                        if (answer) {
                            EventBus.getDefault().post(new EditSaveAddress(saveAddressItem));
                        }
                    }, v.getContext().getString(R.string.save_address), item);
            // getWindow may return null, hence the check before the transparent background is set.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
        });
        // Deletion posts at once with the bound item, without any confirmation step.
        holder.mDelete.setOnClickListener(v -> EventBus.getDefault().post(new DeleteSaveAddress(item)));
    }

    @Override
    public int getItemCount() {
        return mAddresses.size();
    }

    /**
     * Looks up the three row views once per inflated row, so each bind only sets text and
     * listeners.
     */
    static class AddressHolder extends RecyclerView.ViewHolder {
        final TextView mAddress;
        final View mEdit;
        final View mDelete;

        AddressHolder(View itemView) {
            super(itemView);
            mAddress = itemView.findViewById(R.id.tv_saved_address);
            mEdit = itemView.findViewById(R.id.btn_edit_address);
            mDelete = itemView.findViewById(R.id.btn_delete_address);
        }
    }
}
