/*
 * Presents the registration screen. It builds a User from form input, asks the data repository to
 * create it, and on success saves the account locally and tells the view that login succeeded.
 * There are three entry paths: onBtnSaveClick reads the fragment's fields itself, while
 * createUserIiko and createUserPoster take the values as arguments. createUserIiko follows a
 * successful create with a separate lookup by phone, and createUserPoster chains create and lookup
 * into one stream with flatMap. setView must be called before any of these, because every callback
 * talks to the stored fragment, and all subscriptions go into one shared composite.
 */
package com.galmevio.shifu.presenter.impl;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.exceptions.UserCreationException;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment;
import com.galmevio.shifu.view.utils.TextHelper;

import io.reactivex.Single;

import javax.inject.Inject;

public class RegistrationFragmentPresenter implements BasePresenter<RegistrationFragment> {
    private RegistrationFragment registrationFragment;
    @Inject
    APIInterfacePoster apiPosterObservers;
    @Inject
    IDataRepository mDataRepository;
    @Inject
    FirebaseMessaging mFirebaseMessaging;
    private APIIikoObservers apiIiko;
    private IPreferencesManager preferencesManager;
    private RxCompositeDisposable mDisposables;

    public RegistrationFragmentPresenter(APIIikoObservers apiIiko, IPreferencesManager preferencesManager) {
        // Injection runs first so mDataRepository and mFirebaseMessaging are set before any method
        // can subscribe to them.
        App.getComponent().inject(this);
        // Holds every subscription this presenter starts, across all three creation paths.
        mDisposables = new RxCompositeDisposable();
        this.apiIiko = apiIiko;
        this.preferencesManager = preferencesManager;
    }

    public IPreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    @Override
    public void setView(@NonNull RegistrationFragment view) {
        this.registrationFragment = view;
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Creates the account and, on true, fetches it back by phone through getUserData, which writes
     * into the manager passed here rather than the presenter's own field. A false result and a
     * thrown error both end in the same login-error message, but only the thrown error is logged
     * and sent to Crashlytics.
     */
    public void createUserIiko(IPreferencesManager manager, String userName, String mEmail, String phone, String spotId, String dateOfBirth) {
        final User user = new User();
        user.setEmail(mEmail);
        user.setmFirstName(userName);
        user.setmPhone(phone);
        user.setDbo(dateOfBirth);

        mDisposables.add(mDataRepository.createUser(user).subscribe(aBoolean -> {
            registrationFragment.hideProgress();
            if (aBoolean) {
                getUserData(manager, phone);
            } else {
                registrationFragment.showMessage(R.string.registration_msg_error_login);
            }
        }, throwable -> {
            AppLogger.e(throwable);
            AppLogger.toCrashlytics(throwable);
            registrationFragment.hideProgress();
            registrationFragment.showMessage(R.string.registration_msg_error_login);
        }));
    }

    public void onBtnSaveClick() {
        final User user = new User();
        user.setmPhone(registrationFragment.getPhoneNumber());
        user.setmFirstName(registrationFragment.getUserName());
        user.setEmail(registrationFragment.getEmail());
        user.setDbo(registrationFragment.getDateOfBirth());
        // The city name is saved before the request starts, so it stays stored even when creation
        // fails.
        preferencesManager.setUserCityName(registrationFragment.getCity());
        registrationFragment.showProgress();
        mDisposables.add(mDataRepository.createUser(user).subscribe(aBoolean -> {
            registrationFragment.hideProgress();
            if (aBoolean) {
                // Subscribes to a per-phone push topic: "/topics/" followed by the phone as
                // TextHelper.formatPhoneNumber renders it.
                // SendConfirmationCodePresenter.onCitySelected builds the same name.
                mFirebaseMessaging.subscribeToTopic("/topics/" + TextHelper.formatPhoneNumber(user.getmPhone()));
                registrationFragment.successUserLogin();
            } else {
                registrationFragment.showErrorMessage();
            }
        }, throwable -> {
            // Unlike the other flows, a failure here is not logged; the view only hides progress
            // and shows its generic error.
            registrationFragment.hideProgress();
            registrationFragment.showErrorMessage();
        }));
    }

    /**
     * Looks the user up by phone and copies the id, first name, phone and discount into the given
     * manager, then reports a successful login. A failed lookup is logged and shows the login
     * error.
     */
    private void getUserData(final IPreferencesManager manager, String phone) {
        mDisposables.add(mDataRepository.getUser(phone).subscribe(user -> {
            manager.setUserIdIiko(user.getId());
            manager.setUserName(user.getFirstName());
            manager.setUserNumber(phone);
            // Concatenation with "" turns the discount into text; for an int discount of 5 the
            // stored value is "5".
            manager.setBonusUser("" + user.getDiscountPercent());
            registrationFragment.successUserLogin();
        }, throwable -> {
            AppLogger.e(throwable);
            AppLogger.toCrashlytics(throwable);
            registrationFragment.showMessage(R.string.registration_msg_error_login);
        }));
    }

    public void createUserPoster(String userName,
                                 String phone,
                                 String mEmail,
                                 String dateOfBirth,
                                 String cityName,
                                 String role) {
        preferencesManager.setUserCityName(cityName);
        final User user = new User();
        user.setEmail(mEmail);
        user.setmFirstName(userName);
        user.setmPhone(phone);
        user.setDbo(dateOfBirth);
        // The card number is the current epoch time in milliseconds written as decimal digits, so
        // it differs only between calls made in different milliseconds.
        user.setCardNumber(String.valueOf(System.currentTimeMillis()));
        mDisposables.add(mDataRepository.createUser(user)
                .flatMap(aBoolean -> {
                    if (aBoolean) {
                        return mDataRepository.getUser(phone);
                    }
                    return Single.error(new UserCreationException());

                }).subscribe(aUser -> {
                    registrationFragment.hideProgress();
                    // The whole User returned by the lookup is stored, not just the fields that
                    // getUserData copies one by one.
                    preferencesManager.setUser(aUser);
                    registrationFragment.successUserLogin();
                }, throwable -> {
                    AppLogger.e(throwable);
                    AppLogger.toCrashlytics(throwable);
                    registrationFragment.hideProgress();
                    registrationFragment.showMessage(R.string.registration_msg_error_login);
                }));
    }

    @Override
    public void unbindView() {
        DisposableManager.dispose();
    }
}
