/*
 * Collects a new user's name, optional email, birth date and city, and keeps the save button
 * locked until the required fields are filled. On save it hands the data to the presenter along
 * one of several backend paths, chosen from the global Constants flags. The phone number arrives
 * through the fragment arguments in onCreate and is cleaned before use. init connects text-change
 * subscriptions and the city spinner listener to checkRuntimeFields, which sets mSaveButtonLocked,
 * and clickEventObserver reads that flag before doing anything. The presenter is attached in init,
 * and in onDestroyView it is detached and the three subscriptions are disposed.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.customView.RoundedCornersButton;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.fragment.base.BaseFragment;
import com.galmevio.shifu.view.utils.FontManager;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import javax.inject.Inject;

public class RegistrationFragment extends BaseFragment {

    @Inject
    Constants mConstants;
    @Inject
    RegistrationFragmentPresenter mPresenter;
    @BindView(R.id.btn)
    RoundedCornersButton mSaveBtn;
    @BindView(R.id.firstName)
    EditText mFirstName;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.dbo)
    TextView mDbo;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;

    @BindView(R.id.lineCity)
    LinearLayout mLineCity;

    @BindView(R.id.offerAgreement)
    LinearLayout offerAgreement;

    @BindView(R.id.lineLevel)
    LinearLayout mLineLevel;

    @BindView(R.id.linePhone)
    LinearLayout mLinePhone;

    @BindView(R.id.spinnerCity)
    Spinner mSpinnerCity;
    /**
     * Phone number from the arguments with '+', ' ' and '-' removed, so "+7 999-12-34" becomes
     * "79991234"; it stays null when the fragment has no arguments.
     */
    private String mUsersPhoneNumber;

    @BindView(R.id.linearDate)
    LinearLayout mLinearDate;

    @BindView(R.id.offerAgreementCheckBox)
    CheckBox offerAgreementCheckBox;

    /**
     * Spinner items: index 0 is the "choose city" hint added in init, followed by each available
     * city name in the order Constants lists them, so spinner position k maps to cities.get(k).
     */
    private ArrayList<String> cities = new ArrayList<>();
    /**
     * Last position reported by the spinner listener; 0 is the hint row, which checkRuntimeFields
     * treats as no city chosen.
     */
    private int positionSpinnerCity;
    /**
     * Tracks whether the button currently has the locked look; it starts true, so clicks are
     * ignored until checkRuntimeFields finds the form complete.
     */
    private boolean mSaveButtonLocked = true;
    /**
     * Text-change subscriptions for name, email and birth date, kept so onDestroyView can dispose
     * them.
     */
    private Disposable mDisposableName;
    private Disposable mDisposableEmail;
    private Disposable mDisposableDBO;

    @Override
    protected int setLayoutRes() {
        return R.layout.user_profile_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUsersPhoneNumber = bundle.getString(Constants.Companion.getPHONE_NUMBER_ARG());
            // The cleaned number is what the presenter, the push topic in
            // registrationInPosterWithClientGroupId and saveUserLocal receive.
            mUsersPhoneNumber = mUsersPhoneNumber.replace("+", "");
            mUsersPhoneNumber = mUsersPhoneNumber.replace(" ", "");
            mUsersPhoneNumber = mUsersPhoneNumber.replace("-", "");
        }
    }

    @Override
    protected void inject() {
        // A ComponentNotInitializedException is only printed here, so injection is skipped and the
        // @Inject fields stay unset.
        try {
            MainComponent mainComponent = (MainComponent) getComponent(333);
            mainComponent.inject(this);
        } catch (ComponentNotInitializedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void init(@NonNull View view) {
        // The presenter gets this view first, so its later callbacks reach this fragment.
        mPresenter.setView(this);
        mFirstName.setTypeface(FontManager.INSTANCE.getRegular(Objects.requireNonNull(getActivity())));

        // Level and phone rows are always hidden on this screen.
        mLineLevel.setVisibility(View.GONE);
        mLinePhone.setVisibility(View.GONE);
        Constants instance = Constants.Companion.getInstance();
        boolean isOfferAgreement = instance.getOfferAgreement();

        // The agreement row is shown only when the flag is on and a link exists, because
        // clickOfferAgreementLink opens that link; the row's visibility later decides whether the
        // checkbox must be ticked.
        if (isOfferAgreement &&
                !instance.getOfferAgreementLink().isEmpty()) {
            offerAgreement.setVisibility(View.VISIBLE);
        }

        // Starts locked; the text-change observables below emit the current text on subscribe and
        // re-run the check.
        lockSaveButton();

        cities.add(getString(R.string.choose_city));

        // Each available city is appended after the hint, keeping the index match with spinner
        // positions.
        for (int i = 0; i < Constants.Companion.getInstance().getCitiesAvailable().size(); i++) {
            cities.add(Objects.requireNonNull(Constants.Companion.getInstance().getCitiesAvailable().get(i)).getCityName());
        }


        // Any edit to name, email or birth date re-checks the form, so the button reacts as the
        // user types.
        Observable<CharSequence> observableName = RxTextView.textChanges(mFirstName);
        mDisposableName = observableName.subscribe(s -> checkRuntimeFields());

        Observable<CharSequence> observableMail = RxTextView.textChanges(mEmail);
        mDisposableEmail = observableMail.subscribe(s -> checkRuntimeFields());

        Observable<CharSequence> observableDBO = RxTextView.textChanges(mDbo);
        mDisposableDBO = observableDBO.subscribe(s -> checkRuntimeFields());


        //Adapter to choose city with hint.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), android.R.layout.simple_spinner_dropdown_item, cities) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                // Position 0 is drawn grey and real cities black; because row views are reused
                // through convertView, the else branch is needed to reset the colour.
                View view = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 keeps the hint from being picked in the dropdown.
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerCity.setAdapter(spinnerArrayAdapter);
        mSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position and re-runs the check; choosing position 0 keeps the button
                // locked.
                positionSpinnerCity = position;
                checkRuntimeFields();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Hides the email row when the configuration turns the email field off.
        if (!mConstants.getEmailFieldEnable()){
            llEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Locks when the name is empty, when Iiko is on and no birth date is set, or when the hint is
     * selected; otherwise an empty birth date still locks if birthdays cannot be changed. Example:
     * name "Ann", city at position 2, empty date, Iiko off and getCanChangeBirthday true gives
     * unlocked.
     */
    private void checkRuntimeFields() {
        if (mFirstName.getText().toString().isEmpty() ||
                (Constants.Companion.getInstance().isIiko() && mDbo.getText().toString().isEmpty()) ||
                positionSpinnerCity == 0) {
            lockSaveButton();
            return;
        }

        if (!mConstants.getCanChangeBirthday() && mDbo.getText().toString().isEmpty()) {
            lockSaveButton();
        } else {
            unLockSaveBtn();
        }
    }

    /**
     * Unlock and lock each set the background, clickability and flag together, so the three stay
     * in step.
     */
    private void unLockSaveBtn() {
        mSaveBtn.setDefaultBackground(getActivity());
        mSaveBtn.setClickable(true);
        mSaveButtonLocked = false;
    }

    private void lockSaveButton() {
        // The flag is set along with the drawable because clickEventObserver checks the flag, not
        // the view state.
        mSaveBtn.setBackground(ResourcesHelper.getDrawable(getContext(), R.drawable.rounded_corners_btn_disabled_lock));
        mSaveBtn.setClickable(false);
        mSaveButtonLocked = true;
    }

    @OnClick(R.id.offerAgreementLink)
    void clickOfferAgreementLink(View view) {
        // Opens the agreement link in any app that can view it; if no app can, the exception is
        // caught and nothing happens.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Companion.getInstance().getOfferAgreementLink()));
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // No activity can open the link.
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn)
    void clickEventObserver(View view) {
        // Repeats the lock check for clicks that arrive while the form is incomplete.
        if (mSaveButtonLocked) return;

        hideKeyboard();

        // City check read from the spinner itself rather than from positionSpinnerCity.
        if (mSpinnerCity.getSelectedItemPosition() == 0) {
            showSnackBar(Objects.requireNonNull(getView()), getString(R.string.choose_city));
            return;
        }

        // When the agreement row is shown, registration needs the checkbox ticked; the alert's
        // callback does nothing.
        if (offerAgreement.getVisibility() == View.VISIBLE && !offerAgreementCheckBox.isChecked()) {
            new ShowAlert(isOk -> {
            }).showAlertOk(Objects.requireNonNull(getActivity()), getString(R.string.for_registration_agree_with_offer), getString(R.string.error));
            return;
        }

        // The backend is chosen from the Constants flags in this order: Iiko, then Firebase, then
        // FrontPad, otherwise Poster.
        if (Constants.Companion.getInstance().isIiko()) {
            showProgress(getString(R.string.please_wait), getString(R.string.loading));
            // The city is stored in preferences before the Iiko request, and spaces are removed
            // from the name sent.
            String city = cities.get(positionSpinnerCity);
            mPresenter.getPreferencesManager().setUserCityName(city);
            mPresenter.createUserIiko(mPresenter.getPreferencesManager(),
                    mFirstName.getText().toString().replace(" ", ""),
                    mEmail.getText().toString(),
                    mUsersPhoneNumber,
                    cities.get(mSpinnerCity.getSelectedItemPosition()),
                    mDbo.getText().toString());
        } else if (Constants.Companion.getInstance().isFirebase()) {
            // Firebase and FrontPad take the same path: the presenter's onBtnSaveClick, with no
            // data passed from here.
            mPresenter.onBtnSaveClick();
        } else if (Constants.Companion.getInstance().isFrontPad()) {
            mPresenter.onBtnSaveClick();
        } else {
            //POSTER
            String city = cities.get(positionSpinnerCity);
            // Shows progress before validating the email; registrationInPosterWithClientGroupId
            // hides it again if the email is rejected.
            showProgress(getString(R.string.loading), getString(R.string.please_wait));
            registrationInPosterWithClientGroupId(city, Constants.Companion.getInstance().getNewClientGroupId());
        }
    }

    public String getPhoneNumber() {
        return mUsersPhoneNumber;
    }

    public String getCity() {
        // Returns the hint text when position 0 is selected.
        return cities.get(positionSpinnerCity);
    }

    public String getUserName() {
        return mFirstName.getText().toString();
    }

    public String getEmail() {
        return mEmail.getText().toString();
    }

    public String getDateOfBirth() {
        return mDbo.getText().toString();
    }

    public void showErrorMessage() {
        new android.app.AlertDialog.Builder(getContext())
                .setMessage(R.string.registration_msg_error_login)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    public void showProgress() {
        showProgress(getString(R.string.loading), getString(R.string.please_wait));
    }

    /**
     * Writes phone, city, name, email and birth date to preferences, then moves to the main screen
     * through successUserLogin.
     */
    private void saveUserLocal() {

        mPresenter.getPreferencesManager().setUserNumber(mUsersPhoneNumber);
        mPresenter.getPreferencesManager().setUserCityName(cities.get(positionSpinnerCity));
        mPresenter.getPreferencesManager().setUserName(mFirstName.getText().toString());
        mPresenter.getPreferencesManager().setUserEmail(mEmail.getText().toString());
        mPresenter.getPreferencesManager().setUserDBO(mDbo.getText().toString());
        successUserLogin();
    }

    private void registrationInPosterWithClientGroupId(String city, String idClientGroup) {
        // An empty email is accepted; only a non-empty email that fails isValidEmail stops
        // registration.
        if (!RegistrationFragmentPresenter.isValidEmail(mEmail.getText().toString()) && !mEmail.getText().toString().isEmpty()) {
            hideProgress();
            showSnackBar(Objects.requireNonNull(getView()), getString(R.string.email_invalid));
        } else {
            // The push topic is the phone number without '+', '(' and ')', so "79991234" gives
            // "/topics/79991234"; the subscription is requested before the presenter creates the
            // user.
            String topic = mUsersPhoneNumber.replace("+", "");
            topic = topic.replace("(", "");
            topic = topic.replace(")", "");
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + topic);
            mPresenter.createUserPoster(mFirstName.getText().toString(), mUsersPhoneNumber, mEmail.getText().toString(), mDbo.getText().toString(), city, idClientGroup);
        }
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.dbo)
    public void onClickData() {
        // The picker opens on today's date and cannot go past it, because setMaxDate uses the same
        // calendar instant.
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(Objects.requireNonNull(getActivity()), AlertDialog.THEME_HOLO_LIGHT, (view, year, month, dayOfMonth) -> {
            String day = String.valueOf(dayOfMonth);
            // DatePicker months are zero-based, hence +1; day and month are zero-padded, so 5
            // March 1990 is written as "1990-03-05".
            String monthOfYear = String.valueOf((month + 1));
            if (day.length() == 1) {
                day = "0" + dayOfMonth;
            }
            if (monthOfYear.length() == 1) {
                monthOfYear = "0" + monthOfYear;
            }
            mDbo.setText(year + "-" + monthOfYear + "-" + day);
        }, yy, mm, dd);
        datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePicker.show();
    }

    public void successUserLogin() {
        hideProgress();
        // The cached product list is cleared before the main screen starts.
        ProductListSingleton.getInstance().setProductList(null);
        ((BaseActivity) Objects.requireNonNull(getActivity())).runActivity(MainActivity.class, true);
    }

    public void showMessage(@StringRes int msgId) {
        new AlertDialog.Builder(getContext())
                .setMessage(msgId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter and ends the three subscriptions; the null checks cover a view
        // destroyed before init ran.
        mPresenter.unbindView();

        if (mDisposableName != null) mDisposableName.dispose();
        if (mDisposableEmail != null) mDisposableEmail.dispose();
        if (mDisposableDBO != null) mDisposableDBO.dispose();
    }
}
