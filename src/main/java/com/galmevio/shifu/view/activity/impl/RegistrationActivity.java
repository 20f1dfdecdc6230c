/*
 * Hosts the registration flow by inflating the registration layout and binding its frame and
 * toolbar. It then shows the fragment that the factory creates for id 1 inside that frame. A phone
 * number passed as the "Phone" extra is copied into the fragment's arguments; otherwise the
 * fragment is shown with null arguments. Callers reach the toolbar and the container id through
 * the two getters.
 */
package com.galmevio.shifu.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory;

public class RegistrationActivity extends BaseActivity {

    @BindView(R.id.registrationFrame)
    FrameLayout mRegistrationFrame;

    @BindView(R.id.flexibleToolBarRegistration)
    protected FlexibleToolbar mFlexibleToolbar;

    public RegistrationActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_fragment);
        // Binding must follow setContentView, because getContainerRegistration reads the id of the
        // bound frame.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Only a non-null phone extra is forwarded. An absent extra takes the other branch rather
        // than producing an empty bundle.
        if (intent.getStringExtra("Phone") != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Phone", intent.getStringExtra("Phone"));
            Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(1), getContainerRegistration(), bundle, false);
        } else {
            Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(1), getContainerRegistration(), null, false);
        }
    }


    @Override
    protected void setupUi() {

    }


    public FlexibleToolbar getToolbar() {
        return mFlexibleToolbar;
    }

    public int getContainerRegistration() {
        return mRegistrationFrame.getId();
    }

}
