/*
 * Runs the phone-confirmation screen. init starts Firebase phone verification for the number
 * passed in, and reports go to the presenter's callback. onComplete then stores the verification
 * id and hides the progress. The send button stays locked until the code input reports completion.
 * Pressing it turns the id and the typed code into a credential and signs in with Firebase Auth,
 * and a success hands control to the presenter. The presenter answers through the public methods
 * here, which show errors, open registration, offer a city choice or start the main activity. The
 * presenter is bound in init and unbound in onDestroyView.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.galmevio.shifu.R;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser.ResponseUserIiko;
import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.RegistrationActivity;
import com.galmevio.shifu.view.customView.CustomSpinnerView;
import com.galmevio.shifu.view.customView.RoundedCornersButton;
import com.galmevio.shifu.view.fragment.base.BaseFragment;
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.raycoarana.codeinputview.CodeInputView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EnterConfirmationCodeFragment extends BaseFragment {

    @Inject
    EnterConfirmationCodePresenter mPresenter;
    @Inject
    Constants mConstants;

    @BindView(R.id.sendCode)
    RoundedCornersButton mEnterButton;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.enterCode)
    CodeInputView mCodeField;
    @BindView(R.id.skip)
    View mBtnSkip;

    /**
     * Number exactly as received in the "phone" argument and shown on screen; init derives
     * phoneForFirebase from it by dropping dashes and spaces.
     */
    private String phoneNumber;
    private String phoneForFirebase;
    /**
     * Stays null until onComplete stores it; verifyVerificationCode pairs it with the typed code,
     * so the send path depends on onComplete having run first.
     */
    private String mVerificationId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, phoneNumber stays null and init then calls replace on it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString("phone");
        }
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.enter_confitrmation_code_fragment;
    }

    @Override
    protected void inject() {
        // A ComponentNotInitializedException is only printed, so mPresenter and mConstants stay
        // null and init fails on its first use of mConstants.
        try {
            ((MainComponent) getComponent(333))
                    .inject(this);
        } catch (ComponentNotInitializedException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void init(@NonNull View view) {
        // INVISIBLE keeps the skip button's space in the layout while hiding it when configuration
        // disables skipping.
        if (!mConstants.getAuthenticationSkipButtonEnable()) {
            mBtnSkip.setVisibility(View.INVISIBLE);
        }
        mPresenter.setView(this);
        mEnterButton.setBackground(ResourcesHelper.getDrawable(getActivity(), R.drawable.rounded_corners_btn_disabled_lock));
        mEnterButton.setClickable(false);
        mCodeField.setEditable(true);
        mNumber.setText(phoneNumber);

        // This progress is hidden by onComplete once a verification id arrives, or by setError.
        showProgress(getString(R.string.please_wait), getString(R.string.loadings));
        lockSaveButton();

        // Fires only when the input is filled. Re-locking happens in lockSaveButton, which runs on
        // a failed sign-in and in setError.
        mCodeField.addOnCompleteListener((s) -> unLockSaveBtn());
        FirebaseAuth.getInstance().setLanguageCode("ru");
        // Example: "+1 555-0100" becomes "+15550100" before it is passed to verification.
        phoneForFirebase = phoneNumber.replace("-", "").replace(" ", "");
        // Gives a 60-second timeout. Verification events go to the presenter's callback, with the
        // host activity required non-null.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneForFirebase,
                60,
                TimeUnit.SECONDS,
                Objects.requireNonNull(getActivity()),
                mPresenter.getCallback());
    }

    public void showProgress() {
        showProgress(getString(R.string.please_wait), getString(R.string.loadings));
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void showCitiesSpinner() {
        // One-element arrays let the spinner lambda store a selection that the OK handler reads
        // later. An id of 0 counts as no selection, so the city is recorded, and the presenter
        // told, only for non-zero ids.
        String[] unitOrgCityId = new String[1];
        Integer[] ratioOrg = new Integer[1];
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(new CustomSpinnerView(getActivity(), (idOrg, orgCity) -> {
                    ratioOrg[0] = idOrg;
                    if (idOrg != 0)
                        unitOrgCityId[0] = orgCity;
                }))
                .setPositiveButton(getString(android.R.string.ok), (mDialog, which) -> {
                    if (ratioOrg[0] != 0) {
                        mPresenter.onCitySelected(unitOrgCityId[0]);
                    }
                })
                .setNegativeButton(getString(R.string.back), null)
                .setCancelable(false)
                .create();
        dialog.show();
    }

    public void close() {
        ((BaseActivity) getActivity()).runActivity(MainActivity.class, true);
    }

    private void verifyVerificationCode(String code) {
        signInWithPhoneAuthCredential(PhoneAuthProvider.getCredential(mVerificationId, code));
    }

    /**
     * Handles both the send and the skip buttons. For send, a non-empty code is verified and the
     * method returns before reaching the skip branch.
     */
    @OnClick({R.id.sendCode, R.id.skip})
    void VerificationCode(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.sendCode:
                if (!mCodeField.getCode().isEmpty()) {
                    showProgress(getString(R.string.please_wait), getString(R.string.loading));
                    verifyVerificationCode(mCodeField.getCode());
                    mCodeField.clearError();
                    return;
                }
                // With skipping disabled, pressing send on an empty code does nothing.
                if (!mConstants.getAuthenticationSkipButtonEnable()) {
                    return;
                }
                // an empty code is handled like a skip when skipping is enabled
            case R.id.skip:
                // Clears any progress first, because this path does no code verification.
                hideProgress();
                if (Constants.Companion.getInstance().isIiko()) {
                    mPresenter.onConfirmationCodeEnteredOrSkip();
                } else {
                    if (mConstants.isFirebase()){
                        mPresenter.onConfirmationCodeEnteredOrSkip();
                    }else {
                        mPresenter.onConfirmationCodeEnteredOrSkip();
                    }
                }
        }
    }

    private void checkInPoster(String code) {
        if (getActivity() != null) {
            showProgress(getString(R.string.please_wait), getString(R.string.loading));
        }
        mPresenter.checkUserInPoster( code);
    }

    private void checkInIiko(String code) {
        if (getActivity() != null) {
            showProgress(getString(R.string.please_wait), getString(R.string.loading));
        }
        // String.replace removes every occurrence of the country code, not only a leading one.
        // Example: with prefix "+1", "+15550100" becomes "5550100".
        String iikoPoneNumber = code.replace(mConstants.getPhoneNumberCountryCode(), "");
        mPresenter.checkUserInIiko(iikoPoneNumber);
    }

    /**
     * Does nothing when the fragment is detached. The listener is tied to the activity's
     * lifecycle.
     */
    public void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        if (getActivity() != null) {
            FirebaseAuth.getInstance().signInWithCredential(credential)
                    .addOnCompleteListener(getActivity(), task -> {
                        if (task.isSuccessful()) {
                            mPresenter.onConfirmationCodeEnteredOrSkip();
                        } else {
                            // On failure the field is cleared, so the button unlocks again only
                            // after the user completes a new code.
                            lockSaveButton();
                            mCodeField.setError(getResources().getString(R.string.wrong_code));
                            mCodeField.setEditable(true);
                            mCodeField.setCode("");
                            hideProgress();
                        }
                    });
        }
    }

    private void unLockSaveBtn() {
        mEnterButton.setDefaultBackground(getActivity());
        mEnterButton.setClickable(true);
    }

    private void lockSaveButton() {
        mEnterButton.setBackground(ResourcesHelper.getDrawable(getActivity(), R.drawable.rounded_corners_btn_disabled_lock));
        mEnterButton.setClickable(false);
    }

    /**
     * Passes number under the PHONE_NUMBER_ARG key to the fragment the factory creates. The host
     * must be a RegistrationActivity, because its container is taken through a cast.
     */
    public void registrationFragment(String number) {
        hideProgress();

        Bundle bundle = new Bundle();
        bundle.putString(Constants.Companion.getPHONE_NUMBER_ARG(), number);

        BaseActivity.Companion.showFragment(Objects.requireNonNull(getActivity()), FragmentFactory.Companion.getInstance().createFragment(2),
                ((RegistrationActivity) getActivity()).getContainerRegistration(), bundle, true);
    }

    public void successLoginToPoster() {
        hideProgress();
        ((BaseActivity) Objects.requireNonNull(getActivity())).runActivity(MainActivity.class, true);
    }

    /**
     * Used when sending the code fails. It locks the button and shows the error under the code
     * field.
     */
    public void setError() {
        lockSaveButton();
        mCodeField.setError(getResources().getString(R.string.error_when_sending_code));
        hideProgress();
    }

    /**
     * As in showCitiesSpinner, an id of 0 means nothing was picked. OK with a real pick saves the
     * user's id, phone and chosen city to preferences and then starts MainActivity. Back only
     * dismisses.
     */
    public void showSuccessAlertCityForIiko(ResponseUserIiko user) {
        hideProgress();

        String[] unitOrgCityId = new String[1];
        Integer[] ratioOrg = new Integer[1];

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setCancelable(false);
        builder.setView(new CustomSpinnerView(getActivity(), (idOrg, orgCity) -> {
            ratioOrg[0] = idOrg;
            if (idOrg != 0)
                unitOrgCityId[0] = orgCity;
        }));
        builder.setPositiveButton(getString(android.R.string.ok), (mDialog, which) -> {
            if (ratioOrg[0] != 0) {
                mPresenter.getPreferencesManager().setUserIdIiko(user.getId());
                mPresenter.getPreferencesManager().setUserNumber(user.getPhone());
                mPresenter.getPreferencesManager().setUserCityName(unitOrgCityId[0]);
                ((BaseActivity) getActivity()).runActivity(MainActivity.class, true);
            }
        });
        builder.setNegativeButton(getString(R.string.back), (mDialog, which) -> {
        });
        builder.create().show();
    }

    /**
     * Stores the id that later code checks need and ends the progress started in init.
     */
    public void onComplete(String verificationId) {
        mVerificationId = verificationId;
        hideProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with setView in init, detaching the presenter from this view.
        mPresenter.unbindView();
        hideKeyboard();
    }

}
