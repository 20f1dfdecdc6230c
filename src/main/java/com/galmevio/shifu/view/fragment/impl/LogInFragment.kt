/*
 * Shows the login screen. It loads the logo through Glide, fades in the login button and sends its
 * click to RegistrationActivity, while the forgot-password view opens MainActivity as a fresh
 * task. init, setLayoutRes and the empty inject are overrides of BaseFragment.
 */
package com.galmevio.shifu.view.fragment.impl

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.OnClick
import com.galmevio.shifu.R
import com.galmevio.shifu.glide.GlideApp
import com.galmevio.shifu.glide.GlideRequest
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.activity.impl.RegistrationActivity
import com.galmevio.shifu.view.customView.RoundedCornersButton
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.AnimationManager

class LogInFragment : BaseFragment() {

    @BindView(R.id.logInButton)
    lateinit var mLoginButton: RoundedCornersButton

    @BindView(R.id.logo)
    lateinit var mLogo: AppCompatImageView


    override fun init(v: View) {
        // Throws if the fragment is not attached, since Glide and both intents need the host
        // activity.
        val activity = activity!!

        val request: GlideRequest<Drawable> = GlideApp.with(activity)
                .load(R.drawable.logo)
                .fitCenter()

        request.into(mLogo)
        AnimationManager.runFadeInAnimation(mLoginButton)
        mLoginButton.setOnClickListener {
            val intent = Intent(this@LogInFragment.activity, RegistrationActivity::class.java)
            startActivity(intent)
        }
    }

    @OnClick(R.id.forgotPassword)
    fun onClick() {
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the activities of the current task, so
        // pressing back from MainActivity does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun inject() {

    }

    override fun setLayoutRes(): Int {
        return R.layout.splash_fragment
    }
}
