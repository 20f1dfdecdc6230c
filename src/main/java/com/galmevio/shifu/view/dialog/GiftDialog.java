/*
 * Shows a gift product, passed as a Parcelable argument, with its name and photo. Dependencies are
 * injected in onCreate, which runs before onCreateView, so the add button's handler can use them.
 * Accepting marks the gift as checked, adds it to the basket with the flag true, posts that a
 * product was added, and closes. The close button only dismisses.
 */
package com.galmevio.shifu.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.glide.GlideApp;
import com.galmevio.shifu.view.event_manager.EventManager;

import javax.inject.Inject;

/**
 * Offers the gift product to a customer without orders; accepting puts it into the basket.
 */
public class GiftDialog extends DialogFragment {

    private static final String ARG_GIFT = "gift";

    /**
     * Package-private rather than private, so that the member injector can assign it directly.
     */
    @Inject
    BasketUseCase mBasketUseCase;
    @Inject
    EventManager mEventManager;

    public static GiftDialog newInstance(Product gift) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_GIFT, gift);
        GiftDialog dialog = new GiftDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void show(FragmentManager manager) {
        // The class's simple name is the fragment tag, so findFragmentByTag with that name finds a
        // gift dialog that is showing.
        show(manager, GiftDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift, container, false);
        Product gift = requireArguments().getParcelable(ARG_GIFT);

        ((TextView) view.findViewById(R.id.productName)).setText(gift.getName());
        ImageView image = view.findViewById(R.id.product_image);
        // Glide ties the load to this fragment, so the load stops when the fragment is destroyed.
        GlideApp.with(this).load(gift.getPhoto()).into(image);

        view.findViewById(R.id.btn_add_to_basket).setOnClickListener(v -> {
            gift.setCheck(true);
            mBasketUseCase.addProduct(gift, true);
            mEventManager.notifyThatProductAdded();
            dismiss();
        });
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
