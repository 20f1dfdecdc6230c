/*
 * Handles the step after a phone-auth code: Firebase verification callbacks forward to the
 * fragment, and one of three lookups (Poster API, iiko API or IDataRepository) fetches the user.
 * Each lookup hands the outcome to the view, and the Poster and repository paths also store the
 * profile in preferences. Every view call goes to the fragment set in setView, so setView must run
 * before any callback or lookup. Repository subscriptions are collected in mDisposables and
 * disposed in unbindView, while Poster and iiko subscriptions go to the shared DisposableManager.
 * The iiko path uses mIikoTokenRetried so a lookup repeats after a token refresh no more than once
 * in a row.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.App;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser.ResponseUserIiko;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import javax.inject.Inject;

import retrofit2.HttpException;

public class EnterConfirmationCodePresenter implements BasePresenter<EnterConfirmationCodeFragment> {
    private EnterConfirmationCodeFragment mEnterConfirmationCodeFragment;
    private IPreferencesManager mPreferencesManager;
    /**
     * Holds the subscriptions from onConfirmationCodeEnteredOrSkip and onCitySelected, which
     * unbindView disposes. Poster and iiko calls go to DisposableManager instead.
     */
    private RxCompositeDisposable mDisposables;
    private APIIikoObservers apiIiko;
    /**
     * Read once from the Constants singleton and put before the local number in the iiko lookup,
     * so the phone sent there is COUNTRY_CODE followed by number.
     */
    private String COUNTRY_CODE;
    // Set while the lookup repeats after a token refresh, so a further 401 is not retried again.
    private boolean mIikoTokenRetried;

    @Inject
    APIInterfacePoster apiPosterObservers;

    @Inject
    Constants mConstants;

    @Inject
    IDataRepository mDataRepository;

    @Inject
    FirebaseMessaging mFirebaseMessaging;

    public EnterConfirmationCodePresenter(IPreferencesManager iPreferencesManager,
                                          APIIikoObservers apiIikoObservers) {
        App.getComponent().inject(this);
        mDisposables = new RxCompositeDisposable();
        COUNTRY_CODE = Constants.Companion.getInstance().getPhoneNumberCountryCode();
        this.mPreferencesManager = iPreferencesManager;
        this.apiIiko = apiIikoObservers;
    }

    @Override
    public void setView(@NonNull EnterConfirmationCodeFragment view) {
        mEnterConfirmationCodeFragment = view;
    }

    /**
     * Builds a fresh callbacks object on each call, and each callback forwards to the view.
     * Automatic verification signs in with the credential at once, a failure is logged and shown
     * as an error, and a sent code hands the verification id to the fragment.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks getCallback() {
        return new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                mEnterConfirmationCodeFragment.signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                AppLogger.logErr(e.toString());
                mEnterConfirmationCodeFragment.setError();
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                super.onCodeSent(verificationId, forceResendingToken);
                mEnterConfirmationCodeFragment.onComplete(verificationId);
            }
        };
    }

    /**
     * Clears the basket before the lookup, whatever its outcome. A non-null user resets the cached
     * product and category lists, subscribes to a topic named after the returned phone, stores
     * spot id, number, discount, client id and city, and reports success. A null user or any error
     * opens registration for the number.
     */
    public void checkUserInPoster(String number) {
        AppLogger.log(number);
        Basket.getInstance().getProductList().clear();
        DisposableManager.add(apiPosterObservers.getUser(number).subscribe(
                response -> {
                    if (response != null) {
                        ProductListSingleton.getInstance().setProductList(null);
                        ProductListSingleton.getInstance().setCategoriesList(null);
                        FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + response.getPhoneNumber());
                        mPreferencesManager.setCity(Constants.Companion.getInstance().getSpotId());
                        mPreferencesManager.setUserNumber(number);
                        mPreferencesManager.setBonusUser(response.getClientGroupsDiscount());
                        // The client id arrives as a string and is parsed to int here, after the
                        // city, number and bonus above are already written.
                        mPreferencesManager.setUserId(Integer.parseInt(response.getClientId()));
                        mPreferencesManager.setUserCityName(response.getCity());
                        mEnterConfirmationCodeFragment.successLoginToPoster();
                    } else {
                        mEnterConfirmationCodeFragment.registrationFragment(number);
                    }
                },
                throwable -> mEnterConfirmationCodeFragment.registrationFragment(number)));
    }

    //Logging user at iiko
    public void checkUserInIiko(String number) {
        // A one-element array lets the lambda below store the response, since a lambda may only
        // capture effectively final locals.
        ResponseUserIiko[] resp = {new ResponseUserIiko()};

        // The topic subscription and the static bonus percent are applied before the lookup,
        // whatever it returns. They are applied again on each repeat after a token refresh.
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/380"+ number);
        mPreferencesManager.setBonusUser(String.valueOf(mConstants.getStaticBonusPercent()));

        // The token is read from preferences at each call, so the repeat that follows a refresh in
        // getAndUpdateUserTokenIiko uses the new token.
        DisposableManager.add(apiIiko.getUserIikoObservable(mPreferencesManager.getTokenIiko(), Constants.Companion.getInstance().getOrganizationIiko(), COUNTRY_CODE + number)                     //getting info about user
                    .subscribe(
                            response -> {
                                mIikoTokenRetried = false;
                                resp[0] = response;
                                mEnterConfirmationCodeFragment.showSuccessAlertCityForIiko(resp[0]);

                            },
                            throwable -> {
                                // The flag is read and cleared before branching, so it survives
                                // only when this branch sets it again. Trace: a first 401 with
                                // retried false refreshes the token and repeats; a second 401 sees
                                // retried true and reaches setError.
                                boolean retried = mIikoTokenRetried;
                                mIikoTokenRetried = false;
                                AppLogger.logErr(throwable.toString());
                                int code = 0;
                                try {
                                    // A throwable that is not an HttpException throws
                                    // ClassCastException here, which is swallowed, leaving code at
                                    // 0.
                                    code = ((HttpException) throwable).response().code();
                                } catch (Exception nfe) {
                                }
                                // 400 means an unknown user and opens registration. A first 401
                                // fetches a new token and repeats the lookup. Every other failure,
                                // including errors that are not HTTP, is reported to the view.
                                if (code == 401 && !retried) {
                                    mIikoTokenRetried = true;
                                    getAndUpdateUserTokenIiko(number);
                                } else if (code == 400) {
                                    mEnterConfirmationCodeFragment.registrationFragment(number);
                                } else  {
                                    mEnterConfirmationCodeFragment.setError();
                                }
                                AppLogger.logErr(code+"");

                            }
                    ));
    }

    //method for getting token for iiko
    private void getAndUpdateUserTokenIiko(String number) {
        DisposableManager.add(apiIiko.getIikoGetUserTokenObservable(Constants.Companion.getInstance().getIikoUserId(), Constants.Companion.getInstance().getIikoPassword())
                .subscribe(
                        response -> {
                            mPreferencesManager.setTokenIiko(response);
                            checkUserInIiko(number);
                        },
                        throwable -> AppLogger.logErr(throwable.toString())));
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    /**
     * Only mDisposables is disposed; entries added to DisposableManager by the Poster and iiko
     * calls are not touched here.
     */
    @Override
    public void unbindView() {
        mDisposables.dispose();
    }

    /**
     * Called when confirmation code successfully entered on using IDataRepository
     */
    public void onConfirmationCodeEnteredOrSkip() {
        String phone = mEnterConfirmationCodeFragment.getPhoneNumber();
        mEnterConfirmationCodeFragment.showProgress();
        // Progress is hidden on both paths. A failed existence check is only logged, so an existing
        // user is not sent to registration.
        mDisposables.add(
                mDataRepository
                        .isUserExists(phone)
                        .subscribe(
                                isExists -> {
                                    mEnterConfirmationCodeFragment.hideProgress();
                                    if (isExists) {
                                        // With exactly one available city it is chosen by name
                                        // without asking. An empty list or several cities show the
                                        // spinner instead.
                                        if (mConstants.getCitiesAvailable().size() == 1){
                                            onCitySelected(mConstants.getCitiesAvailable().get(0).getCityName());
                                        } else {
                                            mEnterConfirmationCodeFragment.showCitiesSpinner();
                                        }
                                    } else {
                                        mEnterConfirmationCodeFragment.registrationFragment(phone);
                                    }
                                },
                                throwable -> {
                                    AppLogger.e(throwable);
                                    AppLogger.toCrashlytics(throwable);
                                    mEnterConfirmationCodeFragment.hideProgress();
                                }
                        )
        );
    }

    /**
     * Clears the cached product and category lists before the request, so they end up empty
     * whichever way it ends. cityName is only stored as the user's city name; the city id saved is
     * mConstants' spot id, whatever city was picked.
     */
    public void onCitySelected(String cityName) {
        mEnterConfirmationCodeFragment.showProgress();
        String phone = mEnterConfirmationCodeFragment.getPhoneNumber();

        ProductListSingleton.getInstance().setProductList(null);
        ProductListSingleton.getInstance().setCategoriesList(null);

        mDisposables.add(
                mDataRepository
                        .getUser(phone)
                        .subscribe(
                                successResponse -> {
                                    mEnterConfirmationCodeFragment.hideProgress();
                                    // The topic uses the phone as TextHelper.formatPhoneNumber
                                    // returns it, not the raw number read from the view.
                                    mFirebaseMessaging.subscribeToTopic("/topics/" + TextHelper.formatPhoneNumber(successResponse.getmPhone()));
                                    mPreferencesManager.setCity(mConstants.getSpotId());
                                    mPreferencesManager.setUser(successResponse);
                                    mPreferencesManager.setUserCityName(cityName);
                                    // The discount percent is stored as a string, so 5 becomes
                                    // "5".
                                    mPreferencesManager.setBonusUser("" + successResponse.getDiscountPercent());
                                    mEnterConfirmationCodeFragment.close();
                                },
                                errorResponse -> {
                                    AppLogger.e(errorResponse);
                                    AppLogger.toCrashlytics(errorResponse);

                                    mEnterConfirmationCodeFragment.hideProgress();
                                    // Any failure to fetch the user, not only an unknown one,
                                    // sends the view to registration.
                                    mEnterConfirmationCodeFragment.registrationFragment(phone);
                                }
                        )
        );
    }
}
