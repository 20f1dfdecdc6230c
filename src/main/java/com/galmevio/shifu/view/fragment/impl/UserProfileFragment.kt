/*
 * Shows and edits the signed-in user's profile (name, email, phone, birth date, city and bonus
 * level) and handles saving and signing out. init fills the city spinner from Constants'
 * citiesAvailable, then picks a data source by backend flag: the Iiko, fast-operator and default
 * Poster paths ask the presenter to load data, while the Firebase and FrontPad paths fill the
 * fields at once from saved preferences. Loaded data arrives either through setUser or as a User
 * event on the default EventBus, which the fragment registers for in onResume and leaves in
 * onDestroyView. Saving checks the fields per backend, clears the basket and cached products, and
 * passes the values to the presenter. The public show, get and complete methods are the entry
 * points the presenter can use to read input and report results.
 */
package com.galmevio.shifu.view.fragment.impl

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView
import butterknife.OnClick

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.galmevio.shifu.R
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponseUserInfo
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.glide.GlideApp
import com.galmevio.shifu.notification.pushToTopic.TopicsForCity
import com.galmevio.shifu.presenter.impl.UserProfilePresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.BonusLevelsActivity
import com.galmevio.shifu.view.activity.impl.LogInActivity
import com.galmevio.shifu.view.activity.impl.UserProfileActivity
import com.galmevio.shifu.view.customView.FlexibleToolbar
import com.galmevio.shifu.view.customView.RoundedCornersButton
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.TimeParser
import com.galmevio.shifu.view.utils.constants.BonusLevels
import com.galmevio.shifu.view.utils.constants.Constants

import java.util.Calendar

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the toolbar's observer for the back and sign-out items and as the city spinner's
 * selection listener. init relies on the ButterKnife-bound views and the injected fields already
 * being set.
 */
class UserProfileFragment : BaseFragment(), FlexibleToolbar.OnToolbarEventObserver, AdapterView.OnItemSelectedListener {

    @BindView(R.id.spinnerCity)
    lateinit var mSpinnerCity: Spinner
    @BindView(R.id.tvLevel)
    lateinit var mTvLevel: AppCompatTextView
    @BindView(R.id.firstName)
    lateinit var mFirstName: EditText
    @BindView(R.id.email)
    lateinit var mEmail: EditText
    @BindView(R.id.phone)
    lateinit var mPhone: EditText
    @BindView(R.id.dbo)
    lateinit var mDbo: EditText
    @BindView(R.id.linearDate)
    lateinit var mLinearDate: LinearLayout
    @BindView(R.id.btn)
    lateinit var mSignOutButton: RoundedCornersButton
    @BindView(R.id.lineLevel)
    lateinit var lineLevel: LinearLayout
    @BindView(R.id.lineCity)
    lateinit var lineCity: LinearLayout
    @BindView(R.id.bonusLevelView1)
    lateinit var mBonusLevelView1: AppCompatImageView
    @BindView(R.id.versionApp)
    lateinit var mVersionApp: TextView
    @BindView(R.id.llEmail)
    lateinit var llEmail: LinearLayout

    @Inject
    lateinit var mConstants: Constants
    @Inject
    lateinit var mPresenter: UserProfilePresenter
    @Inject
    lateinit var mPreferencesManager: IPreferencesManager

    /**
     * Holds the display names of Constants' citiesAvailable in the same order, so one spinner
     * position indexes both lists. init appends to it and onDestroyView empties it.
     */
    private val cities = ArrayList<String>()
    /**
     * Holds the city last picked in the spinner. It starts empty, is replaced on every selection,
     * and editUser writes it to preferences and sends it with the update.
     */
    private var city: String? = ""

    override fun setLayoutRes() = R.layout.user_profile_layout

    /**
     * If the component is not ready, the exception is only printed and the lateinit fields stay
     * unset, so the first use of mPresenter in init would throw.
     */
    override fun inject() {
        try {
            (getComponent(333) as MainComponent).inject(this)
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun init(v: View) {
        mPresenter.setView(this)
        setUpToolbar(activity)
        // The Firebase and FrontPad branches below fill the fields at once from preferences, so
        // the progress dialog is shown only for backends that load asynchronously. setUserData
        // hides it again.
        if (!Constants.getInstance().isFirebase && !Constants.getInstance().isFrontPad) {
            showProgress(getString(R.string.please_wait), getString(R.string.loading))
        }

        // The !! requires every available city to have a name. Keeping this order is what lets
        // onItemSelected index citiesAvailable with a spinner position.
        for (i in Constants.getInstance().citiesAvailable.indices) {
            cities.add(Constants.getInstance().citiesAvailable[i].cityName!!)
        }

        val adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_item, cities)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mSpinnerCity.adapter = adapter
        mSpinnerCity.onItemSelectedListener = this
        // Bonus levels are shown only when the QR code feature is on. The FrontPad branch below
        // hides them anyway.
        lineLevel.visibility = when (mConstants.qrCodeEnable) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // With no available cities, the whole city row is hidden rather than showing an empty
        // spinner.
        when (cities.size < 1) {
            true -> lineCity.visibility = View.GONE
            false -> lineCity.visibility = View.VISIBLE
        }

        when {
            // The branches are tried in order, so Iiko wins over the fast-operator, Firebase and
            // FrontPad flags when several are set. Any other setup falls through to the Poster
            // request.
            Constants.getInstance().isIiko -> {
                mPresenter.getUserDataIiko()
            }
            mConstants.isFastOperator -> {
                mPresenter.getUserData()
            }
            Constants.getInstance().isFirebase -> {
                mFirstName.setText(mPresenter.preferencesManager.userName)
                mEmail.setText(mPresenter.preferencesManager.userEmail)
                mPhone.setText(mPresenter.preferencesManager.userNumber)
                mDbo.setText(mPresenter.preferencesManager.userDBO)
                // Every list entry equal to the saved city name triggers setSelection, so with
                // duplicate names the last match stays selected. With no match, the spinner keeps
                // its default position.
                cities.forEachIndexed { index, city -> if (city == mPresenter.preferencesManager.userCityName) mSpinnerCity.setSelection(index) }
            }
            Constants.getInstance().isFrontPad -> {
                lineLevel.visibility = View.GONE
                mFirstName.setText(mPresenter.preferencesManager.userName)
                mEmail.setText(mPresenter.preferencesManager.userEmail)
                mPhone.setText(mPresenter.preferencesManager.userNumber)
                mDbo.setText(mPresenter.preferencesManager.userDBO)
            }
            else -> {
                mPresenter.getUserDataPoster()
            }
        }
        mSignOutButton.isClickable = true
        mVersionApp.text = "v 1.2"
        // When the config forbids changing the birthday, the field is disabled, so the picker
        // wired in onClick cannot open from it.
        if (!mConstants.canChangeBirthday) {
            mDbo.isEnabled = false
        }
        if (!mConstants.emailFieldEnable) {
            llEmail.visibility = View.GONE
        }
    }

    fun showProgress() {
        showProgress(getString(R.string.saving), getString(R.string.please_wait))
    }

    private fun setUpToolbar(c: Context?) {
        (activity as UserProfileActivity).getToolbar().apply {
            setTextStyle(getString(R.string.back), "", getString(R.string.sign_out))
            setOnToolbarEventObserver(this@UserProfileFragment)
        }
    }

    /**
     * Fills the fields from a loaded User, then picks the badge by walking BonusLevels in
     * declaration order. It keeps the last level whose percent threshold is not above
     * user.discountPercent and stops at the first one above it. For example, with thresholds 0, 3
     * and 5 and a discount of 4, it stops at the third level and keeps the second. If the first
     * threshold already exceeds the discount, LEVEL_1 remains.
     */
    fun setUser(user: User) {
        mFirstName.setText(user.firstName)
        mEmail.setText(user.email)
        mPhone.setText(user.phone)
        mDbo.setText(user.dbo)
        cities.forEachIndexed { index, cityName -> if (cityName == mPreferencesManager.userCityName) mSpinnerCity.setSelection(index) }
        var level = BonusLevels.LEVEL_1
        for (nextLevel in BonusLevels.values()) {
            if (user.discountPercent < resources.getInteger(nextLevel.PERCENT_RES)) {
                break
            }
            level = nextLevel
        }
        mBonusLevelView1.setImageResource(level.IMAGE_RES)
        mTvLevel.text = resources.getString(level.NAME_RES)
    }

    fun showErrorMessage() {
        AlertDialog.Builder(context)
                .setMessage(R.string.fragment_user_profile_error_updating)
                .setPositiveButton(android.R.string.ok, null)
                .create().show()
    }

    fun showSuccessMessage() {
        Toast.makeText(activity, getString(R.string.profile_successfully_updated), Toast.LENGTH_SHORT).show()
    }

    fun getPhoneNumber(): String {
        return mPhone.text.toString()
    }

    /**
     * The spinner's position indexes cities directly, so this needs a selected item and therefore
     * a non-empty list.
     */
    fun getCity(): String {
        return cities[mSpinnerCity.selectedItemPosition]
    }

    fun getUserName(): String {
        return mFirstName.text.toString()
    }

    fun getEmail(): String {
        return mEmail.text.toString()
    }

    fun getDateOfBirth(): String {
        return mDbo.text.toString()
    }

    /**
     * Receives the User posted on the default EventBus and delivered on the main thread, and
     * closes the progress dialog opened in init. The Iiko branch reads responseUserIiko, and every
     * other backend reads responseUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun setUserData(userData: User) {
        hideProgress()
        when {
            Constants.getInstance().isIiko -> {
                initSpinnerForIiko()
                mFirstName.setText(userData.responseUserIiko.name)
                mEmail.setText(userData.responseUserIiko.email)
                mPhone.setText(userData.responseUserIiko.phone)
                // A null birthday leaves the date field as it is. A present one is reformatted by
                // TimeParser before display.
                val date = userData.responseUserIiko.birthday
                if (date != null)
                    mDbo.setText(TimeParser.parseDateFormat(date))
                // Stores the loaded phone and name so later reads of preferences, such as logout's
                // topic unsubscription, see the server values.
                mPresenter.preferencesManager.userNumber = "${userData.responseUserIiko.phone}"
                mPresenter.preferencesManager.userName = "${userData.responseUserIiko.name}"
            }
            else -> {
                val responseUserInfo = userData.responseUserInfo
                // The name field shows the last name first, then a space, then the first name.
                mFirstName.setText(responseUserInfo.lastname + " " + responseUserInfo.firstname)
                mEmail.setText(responseUserInfo.email)
                mPhone.setText(responseUserInfo.phone)
                // A birthday of "0000-00-00" is not shown. initSpinnerForPoster clears the field
                // in that case.
                if (responseUserInfo.birthday != "0000-00-00") {
                    mDbo.setText(responseUserInfo.birthday)
                }
                initSpinnerForPoster(responseUserInfo)
            }
        }
    }

    /**
     * Selects the saved city if it is in the list. With no match, the current selection stays.
     */
    private fun initSpinnerForIiko() {
        val userCityName = mPresenter.preferencesManager.userCityName
        for (i in 0 until cities.size) {
            if (cities[i] == userCityName) {
                mSpinnerCity.setSelection(i)
            }
        }
    }

    /**
     * Finishes the Poster display. It rewrites email only when the server value is non-empty,
     * clears the date for "0000-00-00", and replaces the phone set earlier with getPhoneNumber()'s
     * value.
     */
    private fun initSpinnerForPoster(responseUserInfo: ResponseUserInfo) {
        when (responseUserInfo.email.isNotEmpty()) {
            true -> mEmail.setText(responseUserInfo.email)
            false -> {
            }
        }
        when (responseUserInfo.birthday == "0000-00-00") {
            true -> mDbo.setText("")
            false -> mDbo.setText(responseUserInfo.birthday)
        }
        mPhone.setText(responseUserInfo.getPhoneNumber())

        // The sum is converted to Int and integer-divided by 100, dropping any remainder. For
        // example, 123456 becomes 1234, which setBonusLevel puts in the 1000–4999 band.
        val totalPayedSum = responseUserInfo.totalPayedSum.toInt() / 100
        setBonusLevel(totalPayedSum)

        // Rebuilds the adapter over the same cities list, then selects the city the server
        // returned.
        val adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_item, cities)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mSpinnerCity.adapter = adapter
        mSpinnerCity.setSelection(cities.indexOf(responseUserInfo.city))
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.dbo, R.id.btn, R.id.lineLevel)
    internal fun onClick(v: View) {
        when (v.id) {
            R.id.btn -> onBtnSaveClick()
            R.id.lineLevel -> showBonusLevelsFragment()
            R.id.dbo -> {
                val c = Calendar.getInstance()
                val mYear = c.get(Calendar.YEAR)
                val mMonth = c.get(Calendar.MONTH)
                val mDay = c.get(Calendar.DAY_OF_MONTH)
                // Opens on today's date. The listener turns the zero-based month into 1–12 and
                // zero-pads day and month, so year 1990, month index 2 and day 5 become
                // "1990-03-05".
                val datePickerDialog = DatePickerDialog(activity!!, DatePickerDialog.THEME_HOLO_LIGHT,
                        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                            var day = dayOfMonth.toString()
                            var month = (monthOfYear + 1).toString()
                            if (day.length == 1)
                                day = "0$dayOfMonth"
                            if (month.length == 1)
                                month = "0$month"
                            mDbo.setText("$year-$month-$day")
                        }, mYear, mMonth, mDay)
                val datePicker = datePickerDialog.datePicker
                // Capping the picker at the current moment prevents choosing a future birth date.
                datePicker.maxDate = c.timeInMillis
                datePickerDialog.show()
            }
        }
    }

    private fun showBonusLevelsFragment(){
        startActivity(Intent(activity, BonusLevelsActivity::class.java))
    }

    @SuppressLint("SetTextI18n")
    private fun setBonusLevel(totalPayedSum: Int) {
        val activity = activity!!
        when {
            totalPayedSum < 1000 -> {
                GlideApp.with(activity).load(R.drawable.level1).into(mBonusLevelView1)
                mPresenter.preferencesManager.bonusUser = ("0.01")
                mTvLevel.text = ("Baby Ролл")
            }
            1000 <= totalPayedSum && totalPayedSum < 5000 -> {
                GlideApp.with(activity).load(R.drawable.level2).into(mBonusLevelView1)
                mPresenter.preferencesManager.bonusUser = ("0.02")
                mTvLevel.text = ("Васаби")
            }
            5000 <= totalPayedSum && totalPayedSum < 15000 -> {
                GlideApp.with(activity).load(R.drawable.level3).into(mBonusLevelView1)
                mPresenter.preferencesManager.bonusUser = ("0.03")
                mTvLevel.text = ("Темпура")
            }
            15000 <= totalPayedSum && totalPayedSum < 40000 -> {
                GlideApp.with(activity).load(R.drawable.level4).into(mBonusLevelView1)
                mPresenter.preferencesManager.bonusUser = ("0.04")
                mTvLevel.text = ("Суши Самурай")
            }
            40000 <= totalPayedSum && totalPayedSum < 100000 -> {
                GlideApp.with(activity).load(R.drawable.level5).into(mBonusLevelView1)
                mPresenter.preferencesManager.bonusUser = ("0.05")
                mTvLevel.text = ("Король Суши")
            }
            100000 <= totalPayedSum -> {
                GlideApp.with(activity).load(R.drawable.level6).into(mBonusLevelView1)
                mPresenter.preferencesManager.bonusUser = ("0.07")
                mTvLevel.text = ("Бог Суши")
            }
        }
    }

    /**
     * Event type 1 is the left toolbar item, back, and any exception from onBackPressed is
     * swallowed. Type 2 is the right item, sign out, which asks for confirmation first. Other
     * values are ignored.
     */
    override fun onToolbarItemClick(eventType: Int) {
        when (eventType) {
            1 -> try {
                activity?.onBackPressed()
            } catch (_: Exception) {
            }
            2 -> onBtnLogOutClick()
        }
    }

    private fun onBtnLogOutClick() {
        showConfirmationDialog()
    }

    /**
     * Validation differs by backend. Iiko requires a birth date and a name. The Poster path
     * requires a name and a phone. Firebase and FrontPad leave everything to the presenter.
     */
    private fun onBtnSaveClick() {
        when {
            Constants.getInstance().isIiko -> {
                if (TextUtils.isEmpty(mDbo.text.toString()) || TextUtils.isEmpty(mFirstName.text.toString())) {
                    showSnackBar(view!!, getString(R.string.please_fill))
                    return
                }
                val email = mEmail.text.toString()
                // An empty email is allowed, but a non-empty one must pass TextHelper.isEmail.
                // Otherwise only a toast is shown and nothing is saved.
                if (!TextUtils.isEmpty(email) && !TextHelper.isEmail(email)) {
                    Toast.makeText(activity, R.string.email_invalid, Toast.LENGTH_SHORT).show()
                } else {
                    view
                    showProgress(getString(R.string.saving), getString(R.string.please_wait))
                    // The chosen city is saved and the basket and local database are cleared
                    // before the update request is sent.
                    mPresenter.preferencesManager.userCityName = (cities[mSpinnerCity.selectedItemPosition])
                    mPresenter.clearBasket()
                    mPresenter.clearDataBase()
                    mPresenter.preferencesManager.userNumber = (mPhone.text.toString())
                    mPresenter.updateUser(mEmail.text.toString(), mFirstName.text.toString(),
                            mPhone.text.toString(), mDbo.text.toString())
                }
            }
            // On this path, an email is rejected only when it is non-empty and the presenter's
            // check marks it invalid.
            !Constants.getInstance().isFirebase && !Constants.getInstance().isFrontPad -> {
                if (UserProfilePresenter.isInvalidEmail(mEmail.text.toString()) && mEmail.text.toString().isNotEmpty()) {
                    showSnackBar(view!!, getString(R.string.email_invalid))
                    return
                }

                // The non-short-circuit or evaluates both checks, and either empty field blocks
                // saving.
                if (TextUtils.isEmpty(mFirstName.text.toString())
                        or TextUtils.isEmpty(mPhone.text.toString())) {
                    showSnackBar(view!!, getString(R.string.please_fill))
                    return
                }
                showProgress(getString(R.string.saving), getString(R.string.loading))
                mPresenter.clearBasket()
                mPresenter.clearDataBase()
                editUser()
            }
            else -> {
                mPresenter.onSaveButtonClick()
            }
        }
    }

    private fun showConfirmationDialog() {
        // Only a positive answer signs out, first from FirebaseAuth and then through the
        // presenter. A negative answer does nothing.
        val alert = ShowAlert(object : ShowAlert.AlertCallback {
            override fun onSuccess(mBoolean: Boolean) {
                when (mBoolean) {
                    (true) -> {
                        FirebaseAuth.getInstance().signOut()
                        mPresenter.signOut()
                    }
                    else -> {}
                }
            }
        })
        alert.showCustomAlert(activity!!, getString(R.string.are_you_sure_that_you_wanna_sign_out),
                getString(R.string.yes), getString(R.string.no))
    }

    /**
     * Prepares the Poster update. It drops the cached product list and purchases, stores the
     * picked city and the current spotId, sends the update, clears the basket, tells listeners the
     * products changed, and unsubscribes the city topics.
     */
    private fun editUser() {
        ProductListSingleton.getInstance().setProductList(null)
        mPresenter.removeAllPurchases()
        mPresenter.preferencesManager.userCityName = (city!!)
        mPresenter.preferencesManager.city = (Constants.getInstance().spotId)
        // Spaces are removed from the email before sending, but the field itself keeps them.
        mPresenter.updateUserPoster(mFirstName.text.toString(), mEmail.text.toString().replace(" ", ""),
                mDbo.text.toString(), city)
        mPresenter.clearBasket()
        EventManager.getInstance().notifyThatProductAdded()
        val topicsForCity = TopicsForCity(activity)
        topicsForCity.setUnsubscribe()
    }

    /**
     * Unsubscribes from the per-phone messaging topic when the formatted number is non-empty, then
     * unbinds the presenter and wipes preferences. Firebase and FrontPad also drop the cached
     * product and category lists. Finally it opens LogInActivity and signs out of FirebaseAuth.
     */
    fun logout() {
        val phone = TextHelper.formatPhoneNumber(mPresenter.preferencesManager.userNumber)
        if ("" != phone) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/$phone")
        }
        mPresenter.unbindView()
        when {
            Constants.getInstance().isFirebase || Constants.getInstance().isFrontPad -> {
                ProductListSingleton.getInstance().setProductList(null)
                ProductListSingleton.getInstance().setCategoriesList(null)
                mPresenter.preferencesManager.clearAll(activity!!)
            }
            else -> {
                mPresenter.preferencesManager.clearAll(activity!!)
            }
        }
        (activity as BaseActivity).runActivity(LogInActivity::class.java, true)
        FirebaseAuth.getInstance().signOut()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}

    /**
     * Indexes citiesAvailable rather than cities. This relies on init having built cities in the
     * same order.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        city = Constants.getInstance().citiesAvailable[position].cityName
    }

    /**
     * Runs after a successful update. It resets the product cache, purchases and basket, notifies
     * listeners, hides the progress dialog and confirms with a toast.
     */
    fun completeUpdateProfile() {
        ProductListSingleton.getInstance().setProductList(null)
        mPresenter.removeAllPurchases()
        mPresenter.clearBasket()
        EventManager.getInstance().notifyThatProductAdded()
        hideProgress()
        Toast.makeText(activity, getString(R.string.profile_successfully_updated), Toast.LENGTH_SHORT).show()
    }

    /**
     * Clearing cities is needed because init appends to it, so a recreated view would otherwise
     * list every city twice. It also unbinds the presenter and stops EventBus delivery to this
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unbindView()
        EventBus.getDefault().unregister(this)
        cities.clear()
    }

    /**
     * The isRegistered check keeps repeated resumes from registering twice. Registration lasts
     * until onDestroyView, not onPause.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun showErrorUpdatingMsg() {
        AlertDialog.Builder(context)
                .setMessage(R.string.fragment_user_profile_error_updating)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    fun showErrorLoadingDataMsg() {
        AlertDialog.Builder(context)
                .setMessage(R.string.error_when_get_data)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }
}
