package com.galmevio.shifu.view.activity.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.fragment.impl.OrderAcceptedFragment;

/**
 * Shown after an order is placed. Hosts OrderAcceptedFragment, whose close button comes back here
 * through startMainActivity().
 */
public class OrderAcceptedActivity extends BaseActivity {

    public OrderAcceptedActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_accepted);
        setupUi();
    }

    @Override
    protected void setupUi() {
        Companion.showFragment(this, new OrderAcceptedFragment(), R.id.fragment_container, null, false);
    }

    /**
     * MainActivity becomes the only screen of the task, so Back does not return here.
     */
    public void startMainActivity() {
        runActivity(MainActivity.class, true);
    }
}
