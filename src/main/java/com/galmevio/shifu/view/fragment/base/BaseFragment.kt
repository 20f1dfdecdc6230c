/*
 * Base fragment that fixes the setup order for subclasses. inject() runs in onCreate; onCreateView
 * then inflates the layout from setLayoutRes(), binds ButterKnife views to this fragment and hands
 * the view to init(). It also holds one progress dialog shared by showProgress and hideProgress,
 * which is cancelled when the view is destroyed.
 */
package com.galmevio.shifu.view.fragment.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import com.google.android.material.snackbar.Snackbar
import com.galmevio.shifu.App
import com.galmevio.shifu.di.component.base.BaseComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException

abstract class BaseFragment : Fragment() {
    /**
     * Created by showProgress; isInitialized checks guard its use before the first call.
     */
    private lateinit var progressDialog: ProgressDialog
    @LayoutRes
    protected abstract fun setLayoutRes(): Int

    protected abstract fun init(v: View)

    protected abstract fun inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before onCreateView, so injected fields are ready by the time init()
        // runs.
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(setLayoutRes(), container, false)
        // Binding must come before init so that subclasses can use their bound views there.
        ButterKnife.bind(this, view)

        init(view)
        return view
    }

    @Throws(ComponentNotInitializedException::class)
    protected fun getComponent(componentType: Int): BaseComponent {
        // Declared to throw ComponentNotInitializedException from App.getComponent; the cast
        // assumes the activity's application is an App.
        return (activity?.application as App).getComponent(componentType)
    }

    fun showSnackBar(v: View, message: String) {
        Snackbar.make(v, message, Snackbar.LENGTH_LONG).show()
    }

    fun showProgress(title: String, description: String) {
        // Any previous dialog is cancelled first, so only one is tracked and the new dialog
        // replaces it in the field.
        if(::progressDialog.isInitialized) progressDialog.cancel()
        // With no attached activity nothing is shown, and the old dialog stays cancelled.
        if (activity != null) {
            progressDialog = ProgressDialog(activity)
            // Set progress dialog title
            if (!progressDialog.isShowing()) {
                progressDialog.setTitle(title)
                // Set progress dialog message
                progressDialog.setMessage(description)
                progressDialog.show()
                // Not cancelable by the user, so only hideProgress or onDestroyView closes it.
                progressDialog.setCancelable(false)
            }
        }
    }

    protected fun hideKeyboard() {
        val view: View? = activity?.currentFocus
        // Without a focused view there is no window token to target, so nothing is done.
        if (view != null) {
            val inputMethodManager: InputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun hideProgress() {
        if(::progressDialog.isInitialized) {
            progressDialog.cancel()
        }
    }

    override fun onDestroyView() {
        // Cancelling before the view is torn down keeps the dialog from outliving the fragment's
        // view.
        hideProgress()
        super.onDestroyView()
    }
}
