/*
 * Base screen class that adds keyboard hiding, a snackbar helper, one reusable progress dialog,
 * activity launching and fragment loading on top of the locale handling it inherits. Its onCreate
 * sets a base layout, which a subclass's own setContentView call replaces. Subclasses implement
 * setupUi and may call init to bind ButterKnife views. showProgress and hideProgress share the one
 * dialog field, so hideProgress acts on the most recently shown dialog.
 */
package com.galmevio.shifu.view.activity.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import com.galmevio.shifu.R
import com.galmevio.shifu.di.exception.IncompatibleClassType
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory

abstract class BaseActivity constructor(private val activity: AppCompatActivity)
    : LocaleActivity() {

    /**
     * Null until the first showProgress call, then replaced on each call.
     */
    private var progressDialog: ProgressDialog? = null

    protected abstract fun setupUi()

    fun hideSoftKeyboard() {
        // Uses the window token of the focused view of the activity passed to the constructor; any
        // exception, including a failed cast, is swallowed and the keyboard stays as it was.
        try {
            val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        } catch (ignored: Exception) {
        }
    }

    fun showSnackBar(v: View, message: String) {
        Snackbar.make(v, message, Snackbar.LENGTH_LONG).show()
    }

    fun showProgress(title: String, description: String) {
        // Cancels a dialog left from an earlier call before the field is overwritten, so that
        // dialog is not left on screen without a reference.
        progressDialog?.cancel()
        progressDialog = ProgressDialog(this)
        progressDialog?.let {
            if (!it.isShowing) {
                it.setTitle(title)
                it.setMessage(description)
                it.show()
                it.setCancelable(false)
            }
        }
    }

    protected fun hideKeyboard() {
        activity.currentFocus?.let { view ->
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun hideProgress() {
        progressDialog?.cancel()
    }

    protected fun init() {
        ButterKnife.bind(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_layout)
    }

    fun runActivity(nextActivity: Class<*>, clearStack: Boolean) {
        val intent = Intent(this, nextActivity)
        val flag: Int
        // With clearStack the target starts as the root of a new task and the activities already
        // in the task are finished; without it the target is pushed on the current stack.
        if (clearStack) {
            flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(flag)
        }
        startActivity(intent)
    }

    companion object {
        fun showFragment(activity: FragmentActivity, nextFragment: Fragment,
                         containerId: Int, args: Bundle?, addToBack: Boolean) {
            // Note the factory takes addToBack before args, the reverse of this method's
            // parameters.
            try {
                FragmentFactory
                        .getInstance()
                        .loadFragment(activity, nextFragment,
                                containerId, addToBack, args)
            } catch (ex: IncompatibleClassType) {
                // An IncompatibleClassType is only printed, so the fragment is not shown and the
                // caller gets no signal.
                ex.printStackTrace()
            }
        }
    }
}
