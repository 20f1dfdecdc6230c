/*
 * Inflates the user profile layout, binds its views with ButterKnife, then shifts the content
 * container down by the toolbar size and shows a factory-made fragment inside it. The steps in
 * onCreate must run in this order, because setupUi reads lateinit fields that exist only after
 * binding.
 */
package com.galmevio.shifu.view.activity.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import butterknife.BindView
import butterknife.ButterKnife

import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.customView.FlexibleToolbar
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory
import com.galmevio.shifu.view.utils.ResourcesHelper

class UserProfileActivity : BaseActivity(AppCompatActivity()) {

    @BindView(R.id.contentContainer)
    lateinit var mContent: FrameLayout

    @BindView(R.id.flexibleToolBar)
    lateinit var mFlexibleToolbar: FlexibleToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_profile_activity)
        ButterKnife.bind(this)
        setupUi()
    }

    @SuppressLint("SetTextI18n")
    override fun setupUi() {
        // The cast assumes the container's parent gives it FrameLayout params; any other params
        // type throws here.
        val params: FrameLayout.LayoutParams = mContent.layoutParams as FrameLayout.LayoutParams
        params.topMargin = ResourcesHelper.getToolbarSize(this)
        // Assigning the params back makes the view lay itself out again; changing topMargin alone
        // would not.
        mContent.layoutParams = params
        BaseActivity.showFragment(this, FragmentFactory.getInstance().createFragment(5), getContainerId(), null, false)
    }

    /**
     * Returns the id of the bound container, so it can be called only after ButterKnife.bind has
     * run.
     */
    fun getContainerId(): Int {
        return mContent.id
    }

    fun getToolbar(): FlexibleToolbar {
        return mFlexibleToolbar
    }
}
