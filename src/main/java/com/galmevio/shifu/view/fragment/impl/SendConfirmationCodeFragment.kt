/*
 * Drives a phone-number entry screen: the number typed after a fixed country-code prefix is
 * checked against a mask and a length, then confirmed in a yes/no alert before moving to the
 * fragment that FragmentFactory builds for id 37, or it is passed on to the presenter.
 * Dependencies come from component 333 and views are bound through ButterKnife annotations. When
 * the fragment is created with arguments, it asks at once to confirm the number stored under
 * "Phone". The presenter is bound in init and unbound in onDestroyView, and the mask watcher is
 * attached again on every onResume.
 */
package com.galmevio.shifu.view.fragment.impl

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.activity.impl.RegistrationActivity
import com.galmevio.shifu.view.customView.CustomSpinnerView
import com.galmevio.shifu.view.customView.FlexibleToolbar
import com.galmevio.shifu.view.customView.RoundedCornersButton
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory
import com.galmevio.shifu.view.utils.FontManager
import com.galmevio.shifu.view.utils.MaskWatcher
import com.galmevio.shifu.view.utils.ResourcesHelper
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.ViewUtils
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject

class SendConfirmationCodeFragment : BaseFragment() {

    @BindView(R.id.confirmationBtn)
    lateinit var mConfirm: RoundedCornersButton

    @BindView(R.id.phoneNumberInput)
    lateinit var mPhoneNumberInputView: EditText
    @BindView(R.id.staticNumberPart)
    lateinit var mStaticPartOfPhoneNumberInput: TextView
    @BindView(R.id.info)
    lateinit var mInfo: TextView

    override fun setLayoutRes(): Int = R.layout.fragment_send_confirmation_code

    @Inject
    lateinit var mPresenter: SendConfirmationCodePresenter
    @Inject
    lateinit var mConstants: Constants

    /**
     * Holds the watcher currently attached so setMaskToNumberPhone can remove it before adding a
     * new one; without it each resume would add one more watcher formatting the same text.
     */
    private var mMaskWatcher: MaskWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = this.arguments
        if (bundle != null) {
            // Runs before the view exists; the alert only needs the attached activity, so the
            // input field is never consulted on this path.
            showAlertConfirmationCode(bundle)
        }
    }

    override fun inject() {
        // If the component is not ready, the error is only printed and mPresenter and mConstants
        // stay unset, so any later use of them throws UninitializedPropertyAccessException.
        try {
            (getComponent(333) as MainComponent)
                    .inject(this)
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }

    }

    override fun init(v: View) {
        mPresenter.setView(this)
        // Toolbar wiring happens only inside RegistrationActivity: item 1 goes back, and item 2
        // starts MainActivity through runActivity with true.
        if (activity is RegistrationActivity) {
            val registrationActivity = activity as RegistrationActivity?
            val toolBar = registrationActivity!!
                    .toolbar
            toolBar.setImageStyle(R.drawable.ic_back_arrow,
                    ResourcesHelper.getStr(activity!!, R.string.sign_in), "")
            toolBar.setOnToolbarEventObserver(object : FlexibleToolbar.OnToolbarEventObserver {
                override fun onToolbarItemClick(item: Int) {
                    when (item) {
                        1 -> activity!!.onBackPressed()
                        2 -> {
                            val baseActivity = activity as BaseActivity?
                            baseActivity!!.runActivity(MainActivity::class.java, true)
                        }
                    }
                }
            })
        }
        ViewUtils.setEditTextTintColor(mPhoneNumberInputView,
                ResourcesHelper.getColor(activity, R.color.colorPrimaryDark))
        // Outside authentication mode the same button is relabelled as log in, and a click on it
        // goes straight to the presenter.
        if (!Constants.getInstance().isAuthentication) {
            mConfirm.text = getString(R.string.log_in)
        }
        mInfo.typeface = FontManager.getRegular(activity!!)
        // The prefix shows the country string and the country code; the EditText holds only the
        // part after it.
        mStaticPartOfPhoneNumberInput.text = getString(R.string.phone_number_hint,
                getString(R.string.country), Constants.getInstance().phoneNumberCountryCode)
        mStaticPartOfPhoneNumberInput.typeface = FontManager.getRegular(activity!!)
        mStaticPartOfPhoneNumberInput.setTextColor(ResourcesHelper.getColor(activity, R.color.colorAccent))
        mPhoneNumberInputView.setTextColor(ResourcesHelper.getColor(activity, R.color.colorAccent))
    }

    private fun setMaskToNumberPhone() {
        mPhoneNumberInputView.typeface = if (activity != null) FontManager.getRegular(activity!!) else null
        // The length cap applies to the raw text, so any characters the mask inserts count toward
        // numberLength.
        mPhoneNumberInputView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Constants.getInstance().numberLength))
        mMaskWatcher?.let { mPhoneNumberInputView.removeTextChangedListener(it) }
        val maskWatcher = MaskWatcher(Constants.getInstance().phoneNumberMask)
        mMaskWatcher = maskWatcher
        mPhoneNumberInputView.addTextChangedListener(maskWatcher)
    }

    fun showProgress() {
        showProgress(getString(R.string.please_wait), getString(R.string.loadings))
    }

    /**
     * Joins the country code and the field text with no space, unlike the "phone" bundle values,
     * which put a space between them.
     */
    val phoneNumber: String
        get() = mConstants.phoneNumberCountryCode + mPhoneNumberInputView.text.toString()

    fun showCitiesSpinner() {
        // One-element arrays serve as mutable holders that both the spinner callback and the OK
        // button lambda can write and read.
        val mSelectedCity = arrayOfNulls<String>(1)
        val mPosition = arrayOfNulls<Int>(1)
        AlertDialog.Builder(activity!!)
                .setView(CustomSpinnerView(activity!!,
                        object : CustomSpinnerView.CallbackCityIiko {
                            override fun onListItemCallbackIiko(cities: ArrayList<City>, position: Int, type: Int) {
                                mSelectedCity[0] = cities[position].name
                                mPosition[0] = position
                            }
                        }))
                .setPositiveButton(getString(android.R.string.ok) ) { di, i ->
                    if (mPosition[0] != 0) {
                        // A pick at position 0 never reaches the presenter; Back only closes the
                        // dialog.
                        mPresenter.onCitySelected(mSelectedCity[0])
                    }
                }
                .setNegativeButton(getString(R.string.back), null)
                .setCancelable(false)
                .create()
                .show()
    }

    @OnClick(R.id.confirmationBtn)
    internal fun sendConfirmationCode() {
        // '#' marks a digit slot in the mask; a mismatch shows a toast and stops before the
        // keyboard is hidden.
        val numberValidForMask = TextHelper.getInstance().isNumberValidForMask(mPhoneNumberInputView.text.toString(), mConstants.phoneNumberMask, '#')
        if (!numberValidForMask) {
            val context = context
            if (context != null) {
                Toast.makeText(context, R.string.number_is_not_valid, Toast.LENGTH_LONG).show()
            }
            return
        }
        // Built up front but shown only in authentication mode; Yes opens fragment 37 with "phone"
        // set to country code, a space, and the field text.
        val alert = ShowAlert(object : ShowAlert.AlertCallback {
            override fun onSuccess(mBoolean: Boolean) {
                if (mBoolean) {
                    val bundle = Bundle()
                    bundle.putString("phone", Constants.getInstance().phoneNumberCountryCode + " " +
                            mPhoneNumberInputView.text.toString())
                    val activity = activity
                    if (activity != null) {
                        BaseActivity.showFragment(activity, FragmentFactory.getInstance().createFragment(37) as Fragment, (getActivity() as RegistrationActivity).getContainerRegistration(), bundle, true)
                    }
                }
            }
        })
        hideKeyboard()
        // Dashes and spaces are stripped so the prefix check sees digits only.
        var s = mPhoneNumberInputView.text.toString().replace("-", "").replace(" ", "")
        // Empty input returns silently, with no message shown.
        if (mPhoneNumberInputView.text.toString().length == 0) {
            return
        }
        // For +380 numbers the presenter validates the first two digits
        if (Constants.getInstance().phoneNumberCountryCode == "+380") {
            // For example, the digits 501234567 reduce to "50", which the presenter then accepts
            // or rejects; with fewer than two digits the method returns without a message.
            if (s.length >= 2) {
                s = s.substring(0, 2)
            } else {
                return
            }
            val number = s
            if (!mPresenter.checkNumberValid(number)) {
                return
            }
        }
        // Compares the formatted length, separators included, with numberLength; a shorter number
        // gets a snackbar instead of the alert.
        if (mPhoneNumberInputView.length() < Constants.getInstance().numberLength) {
            showSnackBar()
            return
        }
        // In authentication mode the user must confirm the number in a dialog; otherwise the
        // presenter takes over directly.
        if (Constants.getInstance().isAuthentication) {
            alert.showCustomAlert(
                    activity!!,
                    getString(R.string.phone_number_text),
                    getString(R.string.yes),
                    activity!!.resources.getString(R.string.no),
                    activity!!.resources.getString(R.string.is_it_your_phone) + "\n" +
                            Constants.getInstance().phoneNumberCountryCode + " " + mPhoneNumberInputView.text.toString()
                     )
        } else {
            mPresenter.onBtnConfirmationClick()
        }
    }

    private fun showSnackBar() {
        // The view can be null once it is destroyed, and the snackbar needs it as an anchor.
        val view = view
        if (view != null) {
            showSnackBar(view, getString(R.string.number_is_not_valid))
        }
    }

    /**
     * Starts MainActivity with the same flag as toolbar item 2; it assumes the host is a
     * BaseActivity.
     */
    fun close() {
        val baseActivity = activity as BaseActivity?
        baseActivity!!.runActivity(MainActivity::class.java, true)
    }

    /**
     * Clears the progress dialog, then opens fragment 2 in the registration container with the
     * number under PHONE_NUMBER_ARG; the host must be a RegistrationActivity.
     */
    fun registrationFragment(number: String) {
        hideProgress()
        val bundle = Bundle()
        bundle.putString(Constants.PHONE_NUMBER_ARG, number)
        val activity = activity
        if (activity != null) {
            BaseActivity.showFragment(activity, FragmentFactory.getInstance().createFragment(2) as Fragment, (getActivity() as RegistrationActivity?)!!.getContainerRegistration(), bundle, true)
        }
    }

    private fun showAlertConfirmationCode(bundle: Bundle) {
        val numberFromBundle: String

        // Normalizes the number so it always has exactly one leading "+"
        val number = bundle.getString("Phone")!!
        // For example, "380501234567" becomes "+380501234567", and "++380" becomes "+380". The
        // incoming key is "Phone", while the outgoing key is "phone"; a missing "Phone" value
        // throws at the !! above.
        numberFromBundle = "+" + number.replace("+", "")

        // Yes opens fragment 37 with the normalized number, the same target the manual flow uses.
        val alert = ShowAlert(object : ShowAlert.AlertCallback {
            override fun onSuccess(mBoolean: Boolean) {
                if (mBoolean) {
                    val bundle1 = Bundle()
                    bundle1.putString("phone", numberFromBundle)
                    val activity = activity
                    if (activity != null) {
                        BaseActivity.showFragment(activity, FragmentFactory.getInstance().createFragment(37) as Fragment, (getActivity() as RegistrationActivity?)!!.getContainerRegistration(), bundle1, true)
                    }
                }
            }
        })

        alert.showCustomAlert(
                activity!!,
                getString(R.string.phone_number_text),
                getString(R.string.yes),
                activity!!.resources.getString(R.string.no),
                activity!!.resources.getString(R.string.is_it_your_phone) + "\n" +
                        numberFromBundle
        )
    }

    override fun onResume() {
        super.onResume()
        // The mask, the length filter and the font are applied here rather than in init, so they
        // are refreshed each time the screen returns to the foreground.
        setMaskToNumberPhone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds the presenter from the destroyed view; init binds it again if the view is
        // recreated.
        mPresenter.unbindView()
    }
}
