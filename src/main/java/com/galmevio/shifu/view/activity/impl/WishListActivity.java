/*
 * Shows the user's wish list in a recycler view, or an empty-state image when there are no
 * products, under a toolbar whose buttons go back or clear the list. onCreate sets the layout,
 * binds views and injects the presenter before calling setupUi. setupUi registers the activity as
 * the presenter's view and toolbar observer, then fills the list from the presenter's database
 * list. From onResume until onDestroy the activity listens on the default event bus: an alert
 * event offers a login screen, and an all-reviews event opens reviews for the event's product.
 * showProductDetailsFragment starts the details screen with the product as a parcelable extra.
 */
package com.galmevio.shifu.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.impl.WishListPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.adapter.adapters.WishListAdapter;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.callback.BtnAllReviewsClickEvent;
import com.galmevio.shifu.view.event_manager.callback.EventShowAlert;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class WishListActivity extends BaseActivity implements FlexibleToolbar.OnToolbarEventObserver {
    @Inject
    WishListPresenter mPresenter;
    @BindView(R.id.wish_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.flexibleToolBar)
    FlexibleToolbar mFlexibleToolbar;
    @BindView(R.id.contentContainer)
    FrameLayout mContent;
    @BindView(R.id.wish_empty)
    AppCompatImageView mWishEmpty;

    WishListAdapter mAdapter;

    public WishListActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wishlist);
        ButterKnife.bind(this);
        // A missing component is only logged, and onCreate carries on to setupUi either way.
        try {
            ((MainComponent) ((App) getApplication()).getComponent(333)).inject(this);
        } catch (ComponentNotInitializedException e) {
            e.printStackTrace();
        }
        setupUi();
    }

    @Override
    protected void setupUi() {
        mFlexibleToolbar.setTextStyle(
                getString(R.string.back),
                "Wish List",
                ResourcesHelper.getStr(Objects.requireNonNull(this), R.string.clear)
        );
        mFlexibleToolbar.setOnToolbarEventObserver(this);
        mPresenter.setView(this);
        mPresenter.getDBProductList();
        showProductWishList(mPresenter.getDBProductList());
        // Sets the content frame's top margin to the toolbar height so the list begins below the
        // toolbar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        layoutParams.topMargin = ResourcesHelper.getToolbarSize(this);
        mContent.setLayoutParams(layoutParams);

        Answers.getInstance().logCustom(new CustomEvent("wishlist"));
    }

    public void showProductDetailsFragment(Product product) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.Companion.getPRODUCT_ID(), product);

        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showProductWishList(ArrayList<Product> list) {
        // A fresh adapter is built on every call, even for an empty list, so mAdapter is non-null
        // once setupUi has run.
        mAdapter = new WishListAdapter(this, list, mPresenter.getBasketUseCase(), mPresenter.getPreferencesManager());
        // For an empty list the recycler is hidden but keeps its space, and the empty image shows.
        // The new adapter is not attached, so the recycler keeps whatever adapter it had before.
        if (list.isEmpty()) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            mWishEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mWishEmpty.setVisibility(View.GONE);
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowAlert(EventShowAlert eventShowAlert) {
        // Only a positive answer acts: it stores 16 as the main activity's first-fragment id and
        // then opens the login screen.
        ShowAlert showAlert = new ShowAlert(
                aBoolean -> {
                    if (aBoolean) {
                        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
                        runActivity(LogInActivity.class, false);
                    }
                }
        );
        // isWish chooses the wish-specific authorization message. Both branches use the same
        // buttons and the same callback.
        if (eventShowAlert.isWish()) {
            showAlert.showCustomAlert(this,
                    getString(R.string.please_authorization_wish),
                    getString(android.R.string.ok),
                    getString(R.string.cancel)
            );
        } else {
            showAlert.showCustomAlert(this,
                    getString(R.string.please_authorization),
                    getString(android.R.string.ok),
                    getString(R.string.cancel)
            );
        }
    }

    @Override
    public void onToolbarItemClick(int button) {
        // Button 2 passes the adapter's current list to the presenter to clear, then redraws with
        // a new empty list, which shows the empty image. Button 1 goes back, and any other value
        // is ignored.
        switch (button) {
            case 2:
                mPresenter.clearWishList(mAdapter.getmProductList());
                showProductWishList(new ArrayList<Product>());
                break;
            case 1:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null only if setupUi has not run. Otherwise every row is rebound from the
        // adapter's list.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // onResume runs each time the activity returns to the foreground, but registration lasts
        // until onDestroy. EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unbindView();
        // Undoes the onResume registration. This is the only place it is undone, so events keep
        // arriving while the activity is paused.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBtnAllReviewsClick(BtnAllReviewsClickEvent event) {
        // Only the product's id is passed, under the key "product_id".
        startActivity(new Intent(this, ReviewsActivity.class)
                .putExtra("product_id", event.getProduct().getIdProduct()));
    }

}
