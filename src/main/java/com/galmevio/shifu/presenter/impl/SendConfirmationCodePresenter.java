/*
 * Runs the phone-number step that leads either to login or to registration. checkNumberValid and
 * checkNumberValidRussia test a phone prefix against fixed lists of codes and show a snackbar when
 * it is not listed. onBtnConfirmationClick asks the repository whether the phone already belongs
 * to a user. Unknown numbers go to the registration screen; known ones go straight to
 * onCitySelected when exactly one city is configured, and otherwise the view is asked to show a
 * city spinner. onCitySelected clears cached product and category lists, loads the user,
 * subscribes to its push topic, saves it to preferences and closes the view.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.Objects;

import javax.inject.Inject;

public class SendConfirmationCodePresenter implements BasePresenter<SendConfirmationCodeFragment> {
    private SendConfirmationCodeFragment sendConfirmationCodeFragment;
    @Inject
    Constants mConstants;
    @Inject
    APIInterfacePoster apiPosterObservers;
    @Inject
    FirebaseMessaging mFirebaseMessaging;
    @Inject
    IPreferencesManager mPreferencesManager;
    @Inject
    IDataRepository mDataRepository;
    private RxCompositeDisposable mDisposables;

    public SendConfirmationCodePresenter() {
        // Injection fills the five @Inject fields, and every method below except the two
        // validators relies on them.
        App.getComponent().inject(this);
        mDisposables = new RxCompositeDisposable();
    }

    @Override
    public void setView(@NonNull SendConfirmationCodeFragment view) {
        this.sendConfirmationCodeFragment = view;
    }

    /**
     * Returns true only when phoneCode equals one of the fifteen listed two-digit codes. For
     * example, "93" returns true with no UI effect, while "12" fails every comparison, so it
     * returns false and shows the snackbar. Matching is exact string equality, so "093" is
     * rejected, and a null code throws NullPointerException at the first equals.
     */
    public boolean checkNumberValid(String phoneCode) {
        boolean valid = true;

        // The comparisons are joined with the non-short-circuit &, so every equals still runs
        // after a match; the result is the same as with &&.
        if (
                !phoneCode.equals("67") &
                        !phoneCode.equals("96") &
                        !phoneCode.equals("97") &
                        !phoneCode.equals("98") &
                        !phoneCode.equals("68") &
                        !phoneCode.equals("50") &
                        !phoneCode.equals("66") &
                        !phoneCode.equals("95") &
                        !phoneCode.equals("99") &
                        !phoneCode.equals("63") &
                        !phoneCode.equals("93") &
                        !phoneCode.equals("73") &
                        !phoneCode.equals("94") &
                        !phoneCode.equals("92") &
                        !phoneCode.equals("91")
        ) {
            valid = false;
            // The snackbar is shown inside the check itself. requireNonNull throws if the fragment
            // has no activity, so this path needs the fragment to be attached.
            sendConfirmationCodeFragment.showSnackBar(sendConfirmationCodeFragment.getView(),
                    ResourcesHelper.getStr(Objects.requireNonNull(sendConfirmationCodeFragment.getActivity()),
                            R.string.number_is_not_valid));
        }
        // The caller only needs the boolean, because any message has already been shown.
        return valid;
    }

    /**
     * Same shape as checkNumberValid but against a longer list of three-digit codes, with gaps in
     * it. For example, "900" and "908" pass while "907" is not listed, so it returns false and
     * shows the snackbar. A null code throws at the first comparison.
     */
    public boolean checkNumberValidRussia(String phoneCode) {
        boolean valid = true;

        // As above, & evaluates every comparison. Any one listed code makes the whole condition
        // false, so valid stays true.
        if (
                !phoneCode.equals("900") &
                        !phoneCode.equals("901") &
                        !phoneCode.equals("902") &
                        !phoneCode.equals("903") &
                        !phoneCode.equals("904") &
                        !phoneCode.equals("905") &
                        !phoneCode.equals("906") &
                        !phoneCode.equals("908") &
                        !phoneCode.equals("909") &

                        !phoneCode.equals("910") &
                        !phoneCode.equals("911") &
                        !phoneCode.equals("912") &
                        !phoneCode.equals("913") &
                        !phoneCode.equals("914") &
                        !phoneCode.equals("915") &
                        !phoneCode.equals("916") &
                        !phoneCode.equals("917") &
                        !phoneCode.equals("918") &
                        !phoneCode.equals("919") &

                        !phoneCode.equals("920") &

                        !phoneCode.equals("921") &
                        !phoneCode.equals("922") &
                        !phoneCode.equals("923") &
                        !phoneCode.equals("924") &
                        !phoneCode.equals("925") &
                        !phoneCode.equals("926") &
                        !phoneCode.equals("927") &
                        !phoneCode.equals("928") &
                        !phoneCode.equals("929") &

                        !phoneCode.equals("930") &
                        !phoneCode.equals("931") &
                        !phoneCode.equals("932") &
                        !phoneCode.equals("933") &
                        !phoneCode.equals("934") &

                        !phoneCode.equals("936") &
                        !phoneCode.equals("937") &
                        !phoneCode.equals("938") &
                        !phoneCode.equals("939") &

                        !phoneCode.equals("941") &

                        !phoneCode.equals("950") &
                        !phoneCode.equals("951") &
                        !phoneCode.equals("952") &
                        !phoneCode.equals("953") &
                        !phoneCode.equals("954") &
                        !phoneCode.equals("955") &
                        !phoneCode.equals("956") &

                        !phoneCode.equals("958") &

                        !phoneCode.equals("960") &
                        !phoneCode.equals("961") &
                        !phoneCode.equals("962") &
                        !phoneCode.equals("963") &
                        !phoneCode.equals("964") &
                        !phoneCode.equals("965") &
                        !phoneCode.equals("966") &
                        !phoneCode.equals("967") &
                        !phoneCode.equals("968") &
                        !phoneCode.equals("969") &

                        !phoneCode.equals("970") &
                        !phoneCode.equals("971") &

                        !phoneCode.equals("977") &
                        !phoneCode.equals("978") &

                        !phoneCode.equals("980") &
                        !phoneCode.equals("981") &
                        !phoneCode.equals("982") &
                        !phoneCode.equals("983") &
                        !phoneCode.equals("984") &
                        !phoneCode.equals("985") &
                        !phoneCode.equals("986") &
                        !phoneCode.equals("987") &
                        !phoneCode.equals("988") &
                        !phoneCode.equals("989") &

                        !phoneCode.equals("991") &
                        !phoneCode.equals("992") &
                        !phoneCode.equals("993") &
                        !phoneCode.equals("994") &
                        !phoneCode.equals("995") &
                        !phoneCode.equals("996") &
                        !phoneCode.equals("997") &

                        !phoneCode.equals("999") &

                        !phoneCode.equals("301") &
                        !phoneCode.equals("302") &
                        !phoneCode.equals("336") &
                        !phoneCode.equals("341") &
                        !phoneCode.equals("342") &
                        !phoneCode.equals("343") &
                        !phoneCode.equals("345") &
                        !phoneCode.equals("346") &
                        !phoneCode.equals("347") &
                        !phoneCode.equals("349") &
                        !phoneCode.equals("351") &
                        !phoneCode.equals("352") &
                        !phoneCode.equals("353") &
                        !phoneCode.equals("365") &
                        !phoneCode.equals("381") &
                        !phoneCode.equals("382") &
                        !phoneCode.equals("383") &
                        !phoneCode.equals("384") &
                        !phoneCode.equals("385") &
                        !phoneCode.equals("388") &
                        !phoneCode.equals("390") &
                        !phoneCode.equals("391") &
                        !phoneCode.equals("394") &
                        !phoneCode.equals("395") &
                        !phoneCode.equals("401") &
                        !phoneCode.equals("413") &
                        !phoneCode.equals("415") &
                        !phoneCode.equals("416") &
                        !phoneCode.equals("421") &
                        !phoneCode.equals("423") &
                        !phoneCode.equals("424") &
                        !phoneCode.equals("426") &
                        !phoneCode.equals("427") &
                        !phoneCode.equals("471") &
                        !phoneCode.equals("472") &
                        !phoneCode.equals("473") &
                        !phoneCode.equals("474") &
                        !phoneCode.equals("475") &
                        !phoneCode.equals("481") &
                        !phoneCode.equals("482") &
                        !phoneCode.equals("483") &
                        !phoneCode.equals("484") &
                        !phoneCode.equals("485") &
                        !phoneCode.equals("486") &
                        !phoneCode.equals("487") &
                        !phoneCode.equals("491") &
                        !phoneCode.equals("492") &
                        !phoneCode.equals("493") &
                        !phoneCode.equals("494") &
                        !phoneCode.equals("495") &
                        !phoneCode.equals("496") &
                        !phoneCode.equals("498") &
                        !phoneCode.equals("499") &

                        !phoneCode.equals("800") &
                        !phoneCode.equals("801") &
                        !phoneCode.equals("802") &
                        !phoneCode.equals("803") &
                        !phoneCode.equals("804") &
                        !phoneCode.equals("805") &
                        !phoneCode.equals("806") &
                        !phoneCode.equals("807") &
                        !phoneCode.equals("808") &
                        !phoneCode.equals("809") &

                        !phoneCode.equals("811") &
                        !phoneCode.equals("812") &
                        !phoneCode.equals("813") &
                        !phoneCode.equals("814") &
                        !phoneCode.equals("815") &
                        !phoneCode.equals("816") &
                        !phoneCode.equals("817") &
                        !phoneCode.equals("818") &

                        !phoneCode.equals("820") &
                        !phoneCode.equals("821") &

                        !phoneCode.equals("831") &

                        !phoneCode.equals("833") &
                        !phoneCode.equals("834") &
                        !phoneCode.equals("835") &
                        !phoneCode.equals("836") &

                        !phoneCode.equals("841") &
                        !phoneCode.equals("842") &
                        !phoneCode.equals("843") &
                        !phoneCode.equals("844") &
                        !phoneCode.equals("845") &
                        !phoneCode.equals("846") &
                        !phoneCode.equals("847") &
                        !phoneCode.equals("848") &

                        !phoneCode.equals("851") &

                        !phoneCode.equals("855") &

                        !phoneCode.equals("861") &
                        !phoneCode.equals("862") &
                        !phoneCode.equals("863") &

                        !phoneCode.equals("865") &
                        !phoneCode.equals("866") &
                        !phoneCode.equals("867") &

                        !phoneCode.equals("869") &

                        !phoneCode.equals("871") &
                        !phoneCode.equals("872") &
                        !phoneCode.equals("873") &

                        !phoneCode.equals("877") &
                        !phoneCode.equals("878") &
                        !phoneCode.equals("879")

        ) {
            valid = false;
            // Uses the same message and the same attached-activity requirement as the two-digit
            // check.
            sendConfirmationCodeFragment.showSnackBar(sendConfirmationCodeFragment.getView(),
                    ResourcesHelper.getStr(Objects.requireNonNull(sendConfirmationCodeFragment.getActivity()),
                            R.string.number_is_not_valid));
        }

        return valid;
    }

    @Override
    public void unbindView() {
        // Disposes every subscription added through mDisposables, that is, the existence check and
        // the user lookup.
        mDisposables.dispose();
    }

    /**
     * The phone is read once and reused in both branches, so the number sent to registration is
     * the same one that was checked.
     */
    public void onBtnConfirmationClick() {
        final String phone = sendConfirmationCodeFragment.getPhoneNumber();
        sendConfirmationCodeFragment.showProgress();
        mDisposables.add(mDataRepository.isUserExists(phone).subscribe(result -> {
            sendConfirmationCodeFragment.hideProgress();
            if (result) {
                // Exactly one configured city skips the spinner and passes its name straight to
                // onCitySelected. An empty list also takes the spinner branch, because only a size
                // of 1 is special-cased.
                if (mConstants.getCitiesAvailable().size() == 1) {
                    onCitySelected(((CitiesAvailable) mConstants.getCitiesAvailable().get(0)).getCityName());
                } else {
                    sendConfirmationCodeFragment.showCitiesSpinner();
                }
            } else {
                // Hands the checked phone to the registration screen so the user does not have to
                // type it again.
                sendConfirmationCodeFragment.registrationFragment(phone);
            }
        }, error -> {
            // A failed existence check is logged and reported, but the user only sees progress
            // hidden and stays on this screen with no message.
            AppLogger.e(error);
            AppLogger.toCrashlytics(error);
            sendConfirmationCodeFragment.hideProgress();
        }));

    }

    /**
     * Reached from the single-city shortcut above or called with a name chosen elsewhere. The
     * phone is read from the view again here rather than passed in.
     */
    public void onCitySelected(String cityName) {
        sendConfirmationCodeFragment.showProgress();
        final String phone = sendConfirmationCodeFragment.getPhoneNumber();
        // The singleton's product and category lists are cleared before the lookup, so they stay
        // null even if the lookup fails.
        ProductListSingleton.getInstance().setProductList(null);
        ProductListSingleton.getInstance().setCategoriesList(null);

        mDisposables.add(mDataRepository.getUser(phone).subscribe(user -> {
            sendConfirmationCodeFragment.hideProgress();
            // Uses the same topic format as registration, "/topics/" plus the formatted phone, but
            // the phone here comes from the loaded user rather than the typed number.
            mFirebaseMessaging.subscribeToTopic("/topics/" + TextHelper.formatPhoneNumber(user.getmPhone()));

            // The stored city value is the spot id from Constants, while the chosen city name is
            // stored separately two lines below.
            mPreferencesManager.setCity(mConstants.getSpotId());
            mPreferencesManager.setUser(user);
            mPreferencesManager.setUserCityName(cityName);
            // Concatenation stores the discount as text; for example, an int 10 becomes "10".
            mPreferencesManager.setBonusUser("" + user.getDiscountPercent());
            sendConfirmationCodeFragment.close();
        }, throwable -> {
            // A failed lookup sends the user to registration with the same phone instead of
            // showing an error, so a known number whose profile cannot be loaded is handled like a
            // new one.
            AppLogger.e(throwable);
            AppLogger.toCrashlytics(throwable);
            sendConfirmationCodeFragment.hideProgress();
            sendConfirmationCodeFragment.registrationFragment(phone);
        }));
    }
}
