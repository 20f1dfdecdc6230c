/*
 * Runs the basket screen: it shows the order total, the discount or bonus amount and an
 * empty-basket image, and it hosts a second fragment inside mAdditionalPlace. The presenter
 * supplies the purchases, sums and discount, and the fragment re-reads them whenever a
 * total-changed event arrives through EventBus. The order button runs its checks in a fixed order:
 * basket amount, order availability, the one-time additional-products step, the minimum sum, the
 * city's availability, and then the saved phone number, which decides between OrderingActivity and
 * the authorization dialog. mAdditionalClose is shared by the order button and the toolbar
 * handler. EventBus registration happens in onResume and is undone only in onDestroyView.
 */
package com.galmevio.shifu.view.fragment.impl

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick

import com.galmevio.shifu.R
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.LogInActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.activity.impl.OrderingActivity
import com.galmevio.shifu.view.activity.impl.ProductModifierActivity
import com.galmevio.shifu.view.customView.BonusesViewBonus
import com.galmevio.shifu.view.customView.FlexibleToolbar
import com.galmevio.shifu.view.dialog.BaseDialog
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.event_manager.callback.CheckBasket
import com.galmevio.shifu.view.event_manager.callback.EventPositiveButtonClick
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProduct
import com.galmevio.shifu.view.event_manager.callback.EventTotalSumHasChanged
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory
import com.galmevio.shifu.view.utils.FontManager
import com.galmevio.shifu.view.utils.ResourcesHelper
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosted only inside MainActivity, because several methods cast activity to MainActivity without a
 * check.
 */
class OrdersBasketFragment : BaseFragment(), FlexibleToolbar.OnToolbarEventObserver {

    @BindView(R.id.additionalProductsPlace)
    lateinit var mAdditionalPlace: FrameLayout

    @BindView(R.id.totalSum)
    lateinit var mTotalSum: TextView

    @BindString(R.string.basket_authorization_dialog_title)
    lateinit var mAuthDialogTitle: String

    @BindView(R.id.bonusesViewBonus)
    lateinit var mBonusesViewBonus: BonusesViewBonus

    @BindView(R.id.emptyBasket)
    lateinit var mEmptyBasket: AppCompatImageView

    @Inject
    lateinit var mPresenter: OrdersBasketPresenter

    @Inject
    lateinit var mConstants: Constants
    /**
     * Starts from the "isClose" argument. The order button sets it to true once it has offered
     * additional products, so the next press skips that step. Toolbar event 2 resets it and then
     * swaps the main container's fragment.
     */
    private var mAdditionalClose = false

    override fun inject() {
        // If the component is not ready, the exception is only printed, so the lateinit fields
        // stay unset and their first use throws UninitializedPropertyAccessException.
        try {
            (getComponent(333) as MainComponent).inject(this)
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // getBoolean returns false when the key is missing, so the additional-products step
            // stays enabled.
            mAdditionalClose = bundle.getBoolean("isClose")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK answer to the request made in showModifierChooser refreshes the
        // presenter; a cancelled modifier screen changes nothing.
        if (requestCode == REQUEST_CODE_CHANGE_PRODUCT && resultCode == Activity.RESULT_OK) {
            mPresenter.onProductChanged()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun init(v: View) {
        mPresenter.setView(this)

        // Throws ClassCastException if the host activity is not MainActivity.
        val toolbar = (activity as MainActivity).getToolbar()
        toolbar.setTextStyle(ResourcesHelper.getStr(activity, R.string.bucket), "", ResourcesHelper.getStr(activity, R.string.clear))
        toolbar.setOnToolbarEventObserver(this)

        // Показываем дополнительные товары в корзине
        try {
            val activity = this.activity
            activity?.let {
                // An IllegalArgumentException from the cast or from showFragment is swallowed, so
                // the basket still opens with mAdditionalPlace left empty.
                BaseActivity.Companion.showFragment(it, FragmentFactory.instance.createFragment(36) as Fragment, mAdditionalPlace.id, null, false)
            }
        } catch (e: IllegalArgumentException) {
        }

        // The bonuses view is visible only when isBonuses is true and hideBonusesReceived is
        // false; for example isBonuses true with hideBonusesReceived true gives GONE.
        if (!(Constants.getInstance().isBonuses && !Constants.getInstance().hideBonusesReceived)) {
            mBonusesViewBonus.visibility = View.GONE
        } else {
            mBonusesViewBonus.visibility = View.VISIBLE
        }

        val priceTotalProducts = mPresenter.productsPrice

        mTotalSum.setTypeface(activity?.let { FontManager.getSemiBold(it) })

        // The price string may use a comma as its decimal mark, so "12,50" becomes 12.5 before
        // parsing. Any other non-numeric text throws NumberFormatException here, outside the try
        // below.
        val total = priceTotalProducts.replace(",", ".").toDouble()

        // This text is shown only until updateSumAndDiscount below overwrites it with the
        // presenter's sum, unless that call throws.
        mTotalSum.text = "${TextHelper.getInstance().formatDoubleToPriceString(total)} ${getString(R.string.currency)}"

        if (mPresenter.getPurchases().isEmpty()) {
            mEmptyBasket.visibility = View.VISIBLE
        } else {
            mEmptyBasket.visibility = View.GONE
        }
        // A failure while formatting the sum or discount is only logged, so init goes on to set
        // the bonuses title.
        try {
            mBonusesViewBonus.setGravityEnd()
            updateSumAndDiscount(mPresenter.getSum(), mPresenter.getDiscount())
        } catch (e: Exception) {
            AppLogger.logErr(e.toString())
        }


        if (mConstants.isDiscounts) {
            mBonusesViewBonus.setTitle(activity?.getString(R.string.discount))
        } else {
            mBonusesViewBonus.setTitle(activity?.getString(R.string.bonuses))
        }

    }

    @SuppressLint("SetTextI18n")
    fun setTotalSum(sum: String) {
        updateSumAndDiscount(mPresenter.getSum(), mPresenter.getDiscount())
    }


    fun setProductsSum(sum: String) {
        // Compares against the exact text "00.00", so a zero written as "0.00" would hide the
        // empty-basket image.
        if (sum == "00.00") {
            mEmptyBasket.visibility = View.VISIBLE
        } else {
            mEmptyBasket.visibility = View.GONE
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyCheck(checkBasket: CheckBasket) {
        // Acts only when there are no purchases; a non-empty basket leaves the image as it is.
        if (mPresenter.getPurchases().size == 0) {
            mEmptyBasket.visibility = View.VISIBLE
            mPresenter.clearBasket()
            EventManager.getInstance().notifyThatProductAdded()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onToolbarItemClick(eventType: Int) {

        if (eventType == 2) {
            // The removal event must receive the purchases before clearBasket empties them.
            EventRemoveProduct.getInstance().eventRemoveAllProduct(mPresenter.getPurchases())
            mPresenter.clearBasket()
            if (mPresenter.getPurchases().isEmpty()) {
                mEmptyBasket.visibility = View.VISIBLE
            }
            EventManager.getInstance().notifyThatProductAdded()
            EventManager.getInstance().notifyTotalSumHasChanged()
            EventManager.getInstance().clearBasket()

            if (mAdditionalClose) {
                mAdditionalClose = false
                activity?.let {
                    // Replaces the main container's content, which moves the user away from the
                    // basket after clearing it, but only if the additional-products step had run.
                    BaseActivity.showFragment(it, FragmentFactory.instance.createFragment(6) as Fragment, (activity as MainActivity).getContainerId(), null, false)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventListening(e: EventPositiveButtonClick) {
        // The cached product list is cleared and the first-fragment id is stored before
        // LogInActivity starts.
        ProductListSingleton.getInstance().productList = null
        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16)
        (activity as MainActivity).runActivity(LogInActivity::class.java, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdditionalProductSelected(e: EventTotalSumHasChanged) {
        // The price computed here is passed on, but setTotalSum ignores it.
        val totalPrice = mPresenter.basketUseCase.getProductsPrice().toString()
        setTotalSum(totalPrice)
    }


    @OnClick(R.id.btnOrder)
    internal fun onClick() {
        // Compared below with each available city's cityName.
        val userDBType = mPresenter.preferencesManager.userCityName

        if (mPresenter.basketUseCase.getAmount() == 0) {
            view?.let {
                showSnackBar(it, getString(R.string.basket_is_empty))
            }
            return
        }

        if (!mConstants.orderAvailable) {
            showOrderUnavailableMsg()
            return
        }

        if (!mAdditionalClose) {
            val addProducts = ProductListSingleton.getInstance().additionalProducts
            val availableAdditionalProducts = mPresenter.getAdditionalProducts(addProducts)
            // The flag is set before the minimum-sum check, so a press that fails that check still
            // skips this step next time and goes straight to the later check.
            if (availableAdditionalProducts.size != 0) {

                mAdditionalClose = true

                val totalSum = mPresenter.sum
                if (totalSum < mConstants.orderLimit) {
                    // The alert text uses the same limit as the comparison above,
                    // mConstants.orderLimit.
                    showAlertMinSum(mConstants.orderLimit.toString())
                    return
                }

                // Any failure while showing the fragment is swallowed. Either way the method
                // returns, so the user must press the order button again to continue.
                try {

                    activity?.let {
                        BaseActivity.showFragment(it, FragmentFactory.instance.createFragment(35) as Fragment, mAdditionalPlace.id, null, false)
                    }

                } catch (e: Exception) {
                }

                return
            }
        }

        val totalSum = mPresenter.sum
        if (totalSum < mConstants.orderLimit) {
            showAlertMinSum(mConstants.orderLimit.toString())
            return
        }

        (0 until Constants.getInstance().citiesAvailable.size)
                .filter { userDBType == Constants.getInstance().citiesAvailable[it].cityName && !Constants.getInstance().citiesAvailable[it].orderAvailable }
                .forEach {
                    showAlertAvailable()
                    return
                }

        // A stored user number counts as being logged in; without one the authorization dialog is
        // shown instead.
        if (mPresenter.preferencesManager.userNumber.isNotEmpty()) {
            openOrderingFragment()

        } else {
            showAuthDialog()
        }
    }

    private fun showAlertAvailable() {
        val alert = ShowAlert(null)
        activity?.let {
            alert.showCustomAlert(it, Constants.getInstance().closedSpotAlertDescription, "", getString(android.R.string.ok))
        }
    }

    private fun showAlertMinSum(minSumUserDistrict: String) {
        val alert = ShowAlert(object : ShowAlert.AlertCallback {
            override fun onSuccess(mBoolean: Boolean) {
                // Runs only after the positive button is pressed and phone ordering is allowed.
                // With CALL_PHONE granted it dials phone[0] at once; otherwise it asks for the
                // permission, and onRequestPermissionsResult places the call under the same
                // request code.
                if (mBoolean && Constants.getInstance().isOrderBelowLimitAvailableToOrderWithPhone) {

                    val activity = activity
                    if (activity != null && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constants.getInstance().phone[0]))
                        callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(callIntent)
                    } else {
                        requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), MY_PERMISSIONS_REQUEST_PHONE)
                    }

                }
            }

        }
        )

        // When phone ordering is allowed, the alert offers Call and Cancel; otherwise it only
        // states the minimum delivery sum.
        if (Constants.getInstance().isOrderBelowLimitAvailableToOrderWithPhone) {
            activity?.let {
                alert.showCustomAlert(it, getString(R.string.order_less_then) + minSumUserDistrict + " " + getString(R.string.currency) + getString(R.string.only_by_phone), getString(R.string.call), getString(R.string.cancel))
            }
        } else {
            activity?.let {
                alert.showAlertOk(it, getString(R.string.min_delivery_sum) + " " + minSumUserDistrict + " " + getString(R.string.currency))
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_PHONE -> {
                // grantResults is empty when the permission request is interrupted, so the length
                // check comes before indexing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constants.getInstance().phone[0]))
                    callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(callIntent)

                }
            }
        }
    }

    private fun openOrderingFragment() {
        activity?.let {
            it.startActivity(Intent(activity, OrderingActivity::class.java))
        }
    }

    private fun showAuthDialog() {
        // The dialog is titled with the bound authorization string; its positive button is handled
        // through EventPositiveButtonClick in onEventListening.
        val dialog = BaseDialog.newInstance(mAuthDialogTitle, 1)
        activity?.let {
            val fragmentManager = it.supportFragmentManager
            fragmentManager?.let { fm -> dialog.show(fm, null) }
        }
    }

    override fun setLayoutRes(): Int {
        return R.layout.fragment_orders_bucket
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every resume, but unregistering happens only in onDestroyView, and
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached from the view before EventBus stops delivering events.
        mPresenter.unbindView()
        EventBus.getDefault().unregister(this)
    }

    fun showOrderUnavailableMsg() {
        // context!! throws if this runs while the fragment is detached.
        val builder = AlertDialog.Builder(context!!).setPositiveButton(android.R.string.ok, null)
        builder.setMessage(mConstants.closedSpotAlertDescription).show()
    }

    fun showModifierChooser(product: Product) {
        // The result comes back in onActivityResult under REQUEST_CODE_CHANGE_PRODUCT.
        startActivityForResult(ProductModifierActivity.newIntent(activity!!, product), REQUEST_CODE_CHANGE_PRODUCT)
    }

    private fun updateSumAndDiscount(sum: Double, discount: Double) {
        // An empty suffix is used when the fragment is detached, so the numbers are still shown.
        val currencyString = activity?.getString(R.string.currency) ?: ""
        mTotalSum.text = "${TextHelper.getInstance().formatDoubleToPriceString(sum)} $currencyString"

        // The discount uses the bonus formatter rather than the price formatter, but it carries
        // the same currency suffix as the sum.
        val shownDiscount = TextHelper.getInstance().formatDoubleToBonusesString(discount)
        mBonusesViewBonus.setAmount("$shownDiscount $currencyString")
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to place the call that was waiting for CALL_PHONE.
         */
        private const val MY_PERMISSIONS_REQUEST_PHONE = 1000
        private const val REQUEST_CODE_CHANGE_PRODUCT = 1
    }
}
