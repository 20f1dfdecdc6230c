/*
 * Drives a user profile screen. It loads the user record for the stored user number and shows it,
 * saves edits through the data repository or the poster API, and on sign-out clears local wish
 * list and basket data. The constructor takes the basket, iiko API, preferences and two database
 * objects, and also asks the app component to inject the repository and poster API fields. setView
 * must be called before any method that touches the fragment, because most result callbacks call
 * back into it. Requests are held in mDisposables or in DisposableManager, and unbindView disposes
 * both.
 */
package com.galmevio.shifu.presenter.impl;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.galmevio.shifu.App;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProduct;
import com.galmevio.shifu.view.fragment.impl.UserProfileFragment;
import com.galmevio.shifu.view.utils.constants.Constants;

import javax.inject.Inject;

public class UserProfilePresenter  implements BasePresenter<UserProfileFragment> {

    @Inject
    IDataRepository mDataRepository;
    @Inject
    APIInterfacePoster apiPosterObservers;

    /**
     * Null until setView runs. The load, save and sign-out methods call it without a null check.
     */
    private UserProfileFragment userProfileFragment;

    private BasketUseCase mBasket;
    private IPreferencesManager preferencesManager;
    private WishListDataBase wishListDataBase;
    private BasketDataBase mBasketDataBase;
    /**
     * Holds the subscriptions from getUserData, getUserDataPoster, onSaveButtonClick and
     * updateUser.
     */
    private RxCompositeDisposable mDisposables;
    private APIIikoObservers apiIiko;

    public UserProfilePresenter(BasketUseCase basket, APIIikoObservers apiIikoObservers,
                                IPreferencesManager preferencesManager,
                                WishListDataBase wishListDataBase,
                                BasketDataBase basketDataBase) {
        // Fills the injected mDataRepository and apiPosterObservers fields. This must run before
        // any method that uses them.
        App.getComponent().inject(this);
        mDisposables = new RxCompositeDisposable();

        mBasket = basket;
        apiIiko = apiIikoObservers;

        this.preferencesManager = preferencesManager;
        this.wishListDataBase = wishListDataBase;
        this.mBasketDataBase = basketDataBase;
    }

    // Returns true when the text is empty or is not a valid e-mail address.
    public static boolean isInvalidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return true;
        } else {
            return !Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    @Override
    public void setView(@NonNull UserProfileFragment userProfileFragment) {
        this.userProfileFragment = userProfileFragment;
    }

    public IPreferencesManager getPreferencesManager () {
        return preferencesManager;
    }

    /**
     * Empties the basket use case only. It sends no event; removeAllPurchases is the method that
     * notifies listeners.
     */
    public void clearBasket () {
        mBasket.removeAllPurchases();
    }

    public void removeAllPurchases() {
        // Hands the basket's current product list to EventRemoveProduct listeners.
        // onSaveButtonClick calls this before clearBasket, so the listeners get the list before it
        // is cleared.
        EventRemoveProduct.Companion.getInstance().eventRemoveAllProduct(mBasket.getProductList());
    }

    public void getUserDataIiko() {
        // Delegates to getUserData with no iiko-specific step.
        getUserData();

    }
    public void getUserData() {
        // Shows progress before subscribing. On success it hides progress and shows the user. On
        // error it logs to AppLogger and Crashlytics and hides progress, but shows no error
        // message.
        userProfileFragment.showProgress();
        mDisposables.add(mDataRepository.getUser(preferencesManager.getUserNumber())
                .subscribe(user -> {
                    userProfileFragment.hideProgress();
                    userProfileFragment.setUser(user);
                }, e -> {
                    AppLogger.e(e);
                    AppLogger.toCrashlytics(e);
                    userProfileFragment.hideProgress();
                }));
    }

    public void onSaveButtonClick() {

        userProfileFragment.showProgress();
        User saveUser = new User();
        saveUser.setmPhone(userProfileFragment.getPhoneNumber());
        saveUser.setmFirstName(userProfileFragment.getUserName());
        saveUser.setEmail(userProfileFragment.getEmail());
        saveUser.setDbo(userProfileFragment.getDateOfBirth());
        // The city is saved to preferences before the request is sent, so it stays stored even
        // when the update fails.
        preferencesManager.setUserCityName(userProfileFragment.getCity());

        mDisposables.add(mDataRepository.updateUser(saveUser)
                .subscribe(isSucceed -> {
                    userProfileFragment.hideProgress();
                    // A false result or an error only hides progress and shows the error. The
                    // cached data and the basket are left untouched.
                    if (!isSucceed) {
                        userProfileFragment.showErrorMessage();
                        return;
                    }

                    // On success it drops the cached product list, notifies removal listeners,
                    // empties the basket, fires the product-added event and then shows the success
                    // message, in that order.
                    ProductListSingleton.getInstance().setProductList(null);
                    removeAllPurchases();
                    clearBasket();
                    EventManager.Companion.getInstance().notifyThatProductAdded();
                    userProfileFragment.showSuccessMessage();
                }, e -> {
                    userProfileFragment.hideProgress();
                    userProfileFragment.showErrorMessage();
                }));
    }

    /**
     * Differs from getUserData in two ways: it also stores the user and its discount percent,
     * converted to a string, in preferences, and on failure it shows a loading error message.
     */
    public void getUserDataPoster() {
        userProfileFragment.showProgress();
        mDisposables.add(mDataRepository.getUser(preferencesManager.getUserNumber())
         .subscribe(user -> {
            userProfileFragment.hideProgress();
             userProfileFragment.setUser(user);
             preferencesManager.setUser(user);
             preferencesManager.setBonusUser(String.valueOf(user.getDiscountPercent()));

        }, e -> {
            userProfileFragment.hideProgress();
            AppLogger.e(e);
            AppLogger.toCrashlytics(e);
            userProfileFragment.showErrorLoadingDataMsg();
        }));
    }

    /**
     * Clears the wish list and basket tables, drops the cached products and categories, empties
     * the basket, and only then asks the fragment to log out.
     */
    public void signOut() {
        wishListDataBase.clearSignOutWishList();
        mBasketDataBase.clearSignOutWishList();

        ProductListSingleton.getInstance().setProductList(null);
        ProductListSingleton.getInstance().setCategoriesList(null);

        clearBasket();
        userProfileFragment.logout();
    }

    /**
     * Clears only the basket table, through the same clearSignOutWishList call that signOut uses.
     */
    public void clearDataBase() {
        mBasketDataBase.clearSignOutWishList();
    }

  /**
   * Requests an iiko token using the user id and password from the Constants singleton and saves
   * it in preferences. Errors are only logged as text.
   */
  private void getAndUpdateUserTokenIiko() {
        DisposableManager.add(apiIiko.getIikoGetUserTokenObservable(
                Constants.Companion.getInstance().getIikoUserId(),
                Constants.Companion.getInstance().getIikoPassword())
                .subscribe(tokenIiko -> {
                    preferencesManager.setTokenIiko(tokenIiko);
                }, e -> {
                    AppLogger.logErr(e.toString());
                }));
    }
    /**
     * Sends email, name, phone and birth date in that order through the repository. A true result
     * completes the profile update. A false result or an error shows the updating error, and
     * errors are also logged to Crashlytics.
     */
    public void updateUser(String userEmail, String userName, String userPhone, String userDBO) {

        User user = new User();
        user.setEmail(userEmail);
        user.setmFirstName(userName);
        user.setmPhone(userPhone);
        user.setDbo(userDBO);

        mDisposables.add(mDataRepository.updateUser(user)
                .subscribe(isSucceed -> {
                    userProfileFragment.hideProgress();
                    if (isSucceed) {
                        userProfileFragment.completeUpdateProfile();
                    } else {
                        userProfileFragment.showErrorUpdatingMsg();
                    }
                }, e -> {
                    AppLogger.e(e);
                    AppLogger.toCrashlytics(e);
                    userProfileFragment.hideProgress();
                    userProfileFragment.showErrorUpdatingMsg();
                }));
    }

    public void updateUserPoster(String editedPhone, String editedName, String editedLastName, String editedDateOfBirthday) {
        // Tracked in DisposableManager, so unbindView cancels it.
        DisposableManager.add(apiPosterObservers.postEditProfile(editedPhone, preferencesManager.getUserId(),
                editedName, editedLastName, editedDateOfBirthday)
                .subscribe(editProfile -> {
                    // Any value emitted by postEditProfile counts as success, and its content is
                    // not inspected. Errors are only logged as text, not sent to Crashlytics.
                    userProfileFragment.completeUpdateProfile();
                }, e -> {
                    AppLogger.logErr(e.toString());
                    userProfileFragment.showErrorUpdatingMsg();
                }));
    }


    @Override
    public void unbindView() {
        // Disposes the DisposableManager subscriptions from updateUserPoster and
        // getAndUpdateUserTokenIiko, then the loads and updates held in mDisposables.
        DisposableManager.dispose();
        // DisposableManager is reached through class-level calls, so its dispose covers everything
        // any code added there, not only this presenter's requests.
        mDisposables.dispose();
    }

}
