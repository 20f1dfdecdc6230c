package com.galmevio.shifu.view.activity.impl;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.impl.PreferencesManager;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.utils.TimeParser;
import com.google.firebase.database.DatabaseReference;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Opened from the review reminder. The chosen number of stars is written as "estimate" into the
 * order's record under driversApp/ordersData/&lt;days since epoch&gt;/&lt;order id&gt;, the node
 * the delivery screens read orders from. A reminder without an order id (the Poster back end
 * hands none on) files it under the client's number instead.
 */
public class EstimateActivity extends BaseActivity {

    @Inject
    DatabaseReference mDatabase;

    private AppCompatRatingBar mRatingBar;
    @Nullable
    private String mOrderId;
    private final RxCompositeDisposable mDisposable = new RxCompositeDisposable();

    public EstimateActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate);
        App.getComponent().inject(this);
        // The reminder carries order_id only when the order had one.
        mOrderId = getIntent().getStringExtra("order_id");
        setupUi();
    }

    @Override
    protected void setupUi() {
        mRatingBar = findViewById(R.id.rating_bar);
        findViewById(R.id.btnRate).setOnClickListener(v -> sendEstimate());
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }

    private void sendEstimate() {
        int rating = Math.round(mRatingBar.getRating());
        if (rating == 0) {
            Toast.makeText(this, R.string.fragment_add_review_msg_rate, Toast.LENGTH_SHORT).show();
            return;
        }
        String key = mOrderId != null ? mOrderId : PreferencesManager.getInstance().getUserNumber().replace("+", "");
        DatabaseReference reference = mDatabase
                .child("driversApp")
                .child("ordersData")
                .child(TimeParser.getCountDays())
                .child(key)
                .child("estimate");
        mDisposable.add(RxFirebaseDatabase.setValue(reference, rating)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Toast.makeText(this, R.string.estimate_thanks, Toast.LENGTH_SHORT).show();
                    finish();
                }, error -> Toast.makeText(this, R.string.estimate_error, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }
}
