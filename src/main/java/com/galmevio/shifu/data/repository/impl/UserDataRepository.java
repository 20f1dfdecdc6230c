/*
 * Builds a User for the current account, choosing the data source from the backend flags in
 * Constants. With iiko, the profile is fetched over the network and, when bonuses are enabled, a
 * balance is looked up through Plazius or from the iiko wallet list. With Firebase or FrontPad, a
 * User is made locally from the id and the stored user name. Fields are filled by the app
 * component inside the constructor, so that component must exist before any instance is created.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI;
import com.galmevio.shifu.data.net.api.apiPlazius.responses.UserBonusePlazius;
import com.galmevio.shifu.data.net.api.iikoAPI.ClientIiko;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.IUserDataRepository;
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser.WalletBalance;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UserDataRepository implements IUserDataRepository {

    @Inject
    Constants mConstants;
    @Inject
    IPlaziusAPI plaziusAPI;
    @Inject
    IPreferencesManager mPreferencesManager;

    public UserDataRepository() {
        App.getComponent().inject(this);
    }

    @Override
    public Observable<User> getUserWithBonuses(String id, String phone, String token) {
        // Only the iiko path runs on the io scheduler and is observed on the main thread. The
        // local path emits at once on the subscriber's thread. When no flag matches, the method
        // returns null rather than an Observable.
        if (mConstants.isIiko()) {
            return getUserWithBonusesIiko(id, phone, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else if (mConstants.isFirebase() || mConstants.isFrontPad()) {
            return getUseDataFirebase(id);
        }
        return null;
    }

    private Observable<User> getUseDataFirebase(String id) {
        return Observable.just(new User(id,
                mPreferencesManager.getUserName(),
                "",
                "",
                "",
                ""
        ));
    }

    private Observable<User> getUserWithBonusesIiko(String id, String phone, String token) {
        return ClientIiko.getInstance().getApiIiko().getUserIikoObservable(token, phone, id)
                .map(responseUserIiko -> {
                    // The balance stays 0 when bonuses are off. With iiko card, the first wallet
                    // entry whose program type is "Bonus" wins: Loyalty 50, Bonus 120.5, Bonus 30
                    // give 120.5, stored as "120.5", and no match gives 0.0. If neither Plazius
                    // nor iiko card applies, or the wallet list is null, the thrown exception
                    // reaches subscribers as onError.
                    double bonuses = 0;
                    if (mConstants.isBonuses()) {
                        if (mConstants.isPlazius()) {
                            bonuses = getPlaziusBonuses(id);
                        } else if (mConstants.isIikoCard() &&
                                responseUserIiko.getWalletBalances() != null) {
                            bonuses = Observable.fromIterable(responseUserIiko.getWalletBalances())
                                    .filter(walletBalance -> "Bonus".equals(walletBalance
                                            .getWallet().getProgramType()))
                                    .map(WalletBalance::getBalance)
                                    .blockingFirst(0.0);

                        } else {
                            throw new RuntimeException("Unknown bonus system");
                        }
                    }
                    return new User(responseUserIiko.getId(), responseUserIiko.getPhone(),
                            responseUserIiko.getName(), "", "", "", String.valueOf(bonuses));
                });
    }

    private double getPlaziusBonuses(String id) {
        String organizationPlazius = Constants.Companion.getInstance().getOrganizationPlazius();
        // Blocks the calling thread while a token is requested and exchanged for the balance;
        // through getUserWithBonuses that thread is the io scheduler. An empty stream yields 0.0.
        return plaziusAPI.getToken(Constants.Companion.getInstance().getPlaziusUserId(), Constants.Companion.getInstance().getPlaziusPassword())
                .map(tokenResponse -> plaziusAPI.getBonuses(tokenResponse, organizationPlazius, id))
                .flatMap(userBonusePlaziusObservable -> userBonusePlaziusObservable)
                .map(UserBonusePlazius::getBalance)
                .blockingFirst(0.0);
    }

}
