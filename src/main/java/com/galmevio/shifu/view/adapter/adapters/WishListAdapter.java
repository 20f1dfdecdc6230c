/*
 * Lists wish-list products. Tapping a row opens its details in MainActivity, and the row's toggle
 * button either marks the product as wished or removes it. The wishListDataBase field is injected
 * through the App component inside the constructor, so it is set before any row is bound. The
 * activity must be a MainActivity, because row taps cast it.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.adapter.viewHolder.WishListHolder;
import com.galmevio.shifu.view.customView.AnimateProduct;

import java.util.ArrayList;

import javax.inject.Inject;

public class WishListAdapter extends RecyclerView.Adapter<WishListHolder> {
 /**
  * Package-private so the members injector in this package can assign it. It is null until the
  * constructor's inject call.
  */
 @Inject WishListDataBase wishListDataBase;
    /**
     * The constructor replaces this initial list with the caller's list, which is kept by
     * reference.
     */
    private ArrayList<Product> mProductList = new ArrayList<>();
    private FragmentActivity mActivity;
    private IPreferencesManager preferencesManager;
    private BasketUseCase mBasketUseCase;

    public WishListAdapter(FragmentActivity activity, ArrayList<Product> list, BasketUseCase basketUseCase, IPreferencesManager manager) {
        mProductList = list;
        mActivity = activity;
        preferencesManager = manager;
        mBasketUseCase = basketUseCase;
        App.getComponent().inject(this);
    }

    /**
     * Returns the live list, not a copy, so the caller sees the removals made by the toggle.
     */
    public ArrayList<Product> getmProductList() {
        return mProductList;
    }

    @NonNull
    @Override
    public WishListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false);

        WishListHolder viewHolder = new WishListHolder(v, mActivity.getSupportFragmentManager());


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WishListHolder holder, int position) {
        Product product = mProductList.get(position);

        holder.itemView.setOnClickListener(v -> {
            // The cast throws ClassCastException on a tap if the adapter was built with any other
            // activity.
            MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
            ((MainActivity) mActivity).showProductDetailsFragment(product);
        });

        holder.bind(product, preferencesManager, mBasketUseCase);

        holder.wishAddButton.setOnClickListener(v -> {
            // The toggle's checked state after the click decides the branch. Checking only flags
            // the product and plays the added animation. The list and database are changed only
            // when the toggle is unchecked.
            if (holder.wishAddButton.isChecked()) {
                product.setWishCheck(true);
                AnimateProduct.getInstance().animate(product, mActivity.getString(R.string.added), true, mActivity);

            } else {
                product.setWishCheck(false);
                notifyDataSetChanged();
                mProductList.remove(product);
                // The product is removed from the database as well as the list, so it stays gone
                // when the list is reloaded.
                wishListDataBase.removeProductFromDB(product);
                AnimateProduct.getInstance().animate(product, mActivity.getString(R.string.deleted), true, mActivity);

            }
        });


    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }
}
