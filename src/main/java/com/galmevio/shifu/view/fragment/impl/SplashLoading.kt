/*
 * Runs the splash screen: it checks the app version, loads catalogue data through the injected
 * presenter and then swaps itself for the first main fragment. The presenter is bound to this view
 * in init and unbound in onDestroyView. The presenter calls back into showAlertUpdateControl,
 * loadData and success. success stores the loaded products in ProductListSingleton before the main
 * fragment is shown. Alerts cover an app update, a closed spot (with a dial-out option) and a
 * failed load, which ends the process.
 */
package com.galmevio.shifu.view.fragment.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import com.google.firebase.analytics.FirebaseAnalytics
import com.galmevio.shifu.R
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.domain.model.shifu.Categories
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class SplashLoading : BaseFragment() {

    @Inject
    lateinit var mPresenter: SplashLoadingPresenter
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    @Inject
    lateinit var mConstants: Constants

    private lateinit var mContext: Context

    override fun inject() {
        // If the component is not ready, the exception is only logged, and the injected lateinit
        // fields stay unassigned.
        try {
            (getComponent(333) as MainComponent)!!.inject(this)
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }

    }

    override fun setLayoutRes(): Int {
        return R.layout.splash_loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The version check starts here, in onCreate, before init has bound the view.
        mPresenter.checkCurrentVersion()
    }

    override fun init(v: View) {
        // The context is saved here, so showAlertUpdateControl works only after init has run.
        mContext = v.context
        mPresenter.setView(this)
    }

    fun showAlertUpdateControl(description: String) {
        // Joins the localized prompt, a blank line and the server-supplied description into one
        // message.
        val alertMessage = mContext.getString(R.string.please_update_yours_app) + "\n\n" + description
        AlertDialog.Builder(mContext)
                .setTitle(R.string.new_version)
                .setMessage(alertMessage)
                .setPositiveButton(R.string.refresh) { dialog, which ->
                    val activity = activity
                    // The button callback may fire after the fragment is detached, so the host
                    // activity is checked before it opens the store page and finishes.
                    if (activity != null) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ithinkers.fasta")))
                        activity.finish()
                    }
                }
                .show()
    }

    private fun showAlertAvailable() {
        val showAlert = ShowAlert(object : ShowAlert.AlertCallback {
            // A positive answer does nothing, and a negative one opens the dialer.
            override fun onSuccess(answer: Boolean) = if (answer) okCallback() else cancelCallBack()

            fun okCallback() {
                // Nothing follows: the menu is shown anyway, and the basket refuses orders while
                // the spot is closed.
            }

            fun cancelCallBack() {
                // Puts the country code before the number only when it is non-empty, e.g. codes
                // "+7" and number "123" give "tel:+7123", while empty codes give "tel:123".
                val intentPath = "tel:" + (if (!Constants.getInstance().phoneCodes.isNullOrEmpty()) Constants.getInstance().phoneCodes + Constants.getInstance().phoneNoCodes else Constants.getInstance().phoneNoCodes)

                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(intentPath)
                EventManager.getInstance().startActivity(intent)
            }
        })
        // Uses the closed-spot text from Constants as the message, an empty title and the platform
        // OK label.
        showAlert.showCustomAlert(activity!!, Constants.getInstance().closedSpotAlertDescription, "", getString(android.R.string.ok))
    }

    fun showErrorAlert() {
        val showAlert = ShowAlert(object : ShowAlert.AlertCallback {
            override fun onSuccess(answer: Boolean) = if (answer) okCallback() else cancelCallBack()
            fun okCallback() {
                // Confirming the data error ends the whole process, because the app cannot
                // continue without its catalogue.
                System.exit(0)
            }

            fun cancelCallBack() {
            }
        })
        showAlert.showAlertOk(activity!!, getString(R.string.error_when_get_data), getString(R.string.warning))
    }

    fun loadData() {
        // Starts both presenter requests together.
        mPresenter.getDescriptionsForProducts()
        mPresenter.getSettingsToProject()
    }

    /**
     * Receives products grouped by key, plus the additional and sous products. The categories
     * argument is not used here.
     */
    fun success(arrayLists: ArrayMap<String, ArrayList<Product>>,
                mCategoriesListMain: ArrayList<Categories>,
                mAdditionalProducts: List<Product>,
                mSous: List<Product>) {

        mFirebaseAnalytics.logEvent("data_download_complete", null)

        mPresenter.preferencesManager.userCityName
        // Other screens read the catalogue from the singleton, so it is filled before the main
        // fragment is shown.
        ProductListSingleton.getInstance().productList = arrayLists

        ProductListSingleton.getInstance().additionalProducts = mAdditionalProducts
        ProductListSingleton.getInstance().setmSousProducts(mSous)

        if (!mConstants.orderAvailable) {
            // The closed-spot alert is posted to the main thread, so it runs after this method
            // returns, once the fragment switch has begun.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { integer -> showAlertAvailable() }
        }
        EventManager.getInstance().showTabBar()
        // Any failure while building or showing the first fragment, or while checking the branch
        // link, is caught. The error alert appears only if the fragment is still attached.
        try {
            BaseActivity.showFragment(activity!!,
                    FragmentFactory.getInstance().createFragment(MainActivity.FirstFragmentIdHolder.getFirstFragmentId())!!,
                    (activity as MainActivity?)!!.containerId, null, false)
            EventManager.getInstance().checkBranchLink()
        } catch (e: Exception) {
            e.printStackTrace()
            if (activity != null) showErrorAlert()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setView in init, so the presenter stops holding this view.
        mPresenter.unbindView()
    }
}
