package com.galmevio.shifu.view.activity.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.fragment.impl.LogInFragment;

/**
 * Entry point of the sign-in flow: shows LogInFragment, whose button leads on to
 * RegistrationActivity (phone number, then the confirmation code).
 */
public class LogInActivity extends BaseActivity {

    public LogInActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        setupUi();
    }

    @Override
    protected void setupUi() {
        Companion.showFragment(this, new LogInFragment(), R.id.fragment_container, null, false);
    }
}
