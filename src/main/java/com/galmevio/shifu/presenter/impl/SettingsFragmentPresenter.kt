/*
 * Settings-screen presenter that loads the current user's data and sends a Telegram message,
 * passing its results to subscribers through the default EventBus rather than calling the view.
 * getUserInfo reads the user from the injected data repository, while getUserIiko asks
 * UserDataRepository for the user with bonuses, using the iiko token stored in preferences. On a
 * 401 it fetches a fresh token, stores it and calls getUserIiko once more. Preferences are the
 * shared state: they hold the user number, tokens and bonus value that later calls read back.
 * Field injection runs in init, so the injected members are ready before any public method is
 * called.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import com.galmevio.shifu.data.net.api.apiPlazius.responses.UserBonusePlazius
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.data.net.rxjava.DisposableManager
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.repository.impl.UserDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser.ResponseUserIiko
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.domain.model.telegram.pojo.Result
import com.galmevio.shifu.presenter.base.BasePresenter
import com.galmevio.shifu.view.event_manager.callback.HideProgress
import com.galmevio.shifu.view.fragment.impl.SettingsFragment
import com.galmevio.shifu.view.utils.constants.Constants
import com.galmevio.shifu.Singleton.ProductListSingleton

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

/**
 * Takes the iiko, preferences and Plazius dependencies through the constructor. The data
 * repository and the Poster API are filled in by field injection during init.
 */
class SettingsFragmentPresenter(
    private val apiIiko: APIIikoObservers,
    val preferencesManager: IPreferencesManager,
    private val plaziusAPI: IPlaziusAPI
) : BasePresenter<SettingsFragment> {

    @Inject
    lateinit var mDataRepository: IDataRepository
    private var mSettingsFragment: SettingsFragment? = null
    private val mDisposable: RxCompositeDisposable = RxCompositeDisposable()

    @Inject
    lateinit var apiPosterObservers: APIInterfacePoster

    private val mUserDataRepository: UserDataRepository
    /**
     * Records that a 401 has already triggered one token refresh, so a second 401 after the
     * refreshed call is logged instead of looping. Any success or error clears it; the error
     * handler first copies its value into retried.
     */
    private var mIikoTokenRetried = false

    init {
        App.getComponent().inject(this)
        mUserDataRepository = UserDataRepository()
    }

    fun getUserId(): Int {
        return preferencesManager.userId
    }

    override fun setView(settingsFragment: SettingsFragment) {
        this.mSettingsFragment = settingsFragment
    }

    fun getUserInfo() {
        AppLogger.log("getUserInfo")
        // Stores the discount percent as text in preferences before posting the user, so
        // subscribers to the event can already read bonusUser. Failures are only logged and sent
        // to Crashlytics, and nothing is posted.
        mDisposable.add(
            mDataRepository.getUser(preferencesManager.userNumber)
                .subscribe(
                    { user: User -> preferencesManager.bonusUser = user.discountPercent.toString(); EventBus.getDefault().post(user) }
                ) { e -> AppLogger.e(e); AppLogger.toCrashlytics(e) }
        )

    }

    fun getUserIiko() {
        // The user number, not userId, is the key sent to iiko; getUserInfo uses the same value.
        val userId: String = preferencesManager.userNumber

        DisposableManager.add(
            mUserDataRepository.getUserWithBonuses(
                userId,
                Constants.getInstance().organizationIiko,
                preferencesManager.tokenIiko
            ).subscribe(
                { user ->
                    mIikoTokenRetried = false
                    EventBus.getDefault().post(user)
                }
            ) { e ->
                val retried = mIikoTokenRetried
                // Cleared before the check so that, when no retry is taken, the next independent
                // call starts with a fresh allowance.
                mIikoTokenRetried = false
                try {
                    // A non-HTTP error makes the cast throw, and a missing response makes !!
                    // throw; both land in the catch below, so those errors are logged without a
                    // retry. Example: a 401 with retried false starts a refresh, while a 401 with
                    // retried true, or a 500, is only logged.
                    val code = (e as HttpException).response()!!
                    if (code.code() == 401 && !retried) {
                        // Token expired: fetch a new one and retry
                        mIikoTokenRetried = true
                        getAndUpdateUserTokenIiko();
                    }


                } catch (exception: Exception) {
                    exception.message?.let { AppLogger.logErr(it) }
                }
                // The error is logged in every case, including the 401 that triggers a refresh.
                e.message?.let { AppLogger.logErr(it) }
            }
        )
    }

    /**
     * Fetches a new iiko token with the fixed credentials from Constants. On failure it only logs,
     * and mIikoTokenRetried stays true until the next getUserIiko result clears it.
     */
    private fun getAndUpdateUserTokenIiko() {
        DisposableManager.add(apiIiko.getIikoGetUserTokenObservable(
            Constants.getInstance().iikoUserId,
            Constants.getInstance().iikoPassword
        ).subscribe(
            { token: String ->
                preferencesManager.tokenIiko = token
                // Retries with the token just written to preferences, so the token must be stored
                // before this call; a further 401 on that retry is not retried again.
                getUserIiko()
            }
        ) { error: Throwable ->
            AppLogger.logErr(error.toString())
        }
        )
    }

    /**
     * Gets a Plazius token, then the bonus balance for number, and posts a User built from the
     * iiko phone and name with the balance in its last field.
     */
    private fun getAndUpdateUserTokenPlazius(responseUserIiko: ResponseUserIiko, number: String){
        DisposableManager.add(
            plaziusAPI.getToken(
                Constants.getInstance().getPlaziusUserId(),
                Constants.getInstance().getPlaziusPassword()
            )
                .subscribe(
                    {s: String ->
                        preferencesManager.tokenPlazius = s
                        // Bonuses are requested only after a token arrives and reads it back from
                        // preferences, so this runs strictly after tokenPlazius is set.
                        DisposableManager.add(
                            plaziusAPI.getBonuses(
                                preferencesManager.tokenPlazius,
                                Constants.getInstance().getOrganizationPlazius(),
                                number
                            ).doOnError{error->
                                AppLogger.logErr(error.toString())
                                // If the bonus request fails, a User with an empty last field is
                                // still posted, so subscribers get the iiko name and phone without
                                // a balance. The subscribe error handler then logs the same error
                                // a second time.
                                EventBus.getDefault().post(
                                    User(
                                        responseUserIiko.phone,
                                        responseUserIiko.name,
                                        "",
                                        "",
                                        "",
                                        ""
                                    )
                                )
                            }
                                .subscribe(
                                { plazius: UserBonusePlazius ->
                                    EventBus.getDefault().post(
                                        User(
                                            responseUserIiko.phone,
                                            responseUserIiko.name,
                                            "",
                                            "",
                                            "",
                                            plazius.balance.toString()
                                        )
                                    )
                                },

                                { error: Throwable ->
                                    AppLogger.logErr(error.toString())
                                }
                            )
                        )
                    },
                    { error: Throwable ->
                        AppLogger.logErr(error.toString())
                    }
                )
        )
    }

    /**
     * Posts HideProgress on both success and error, so a listener waiting for that event is
     * released either way.
     */
    fun sendApplicationTelegram(message: String) {
        DisposableManager.add(
            apiPosterObservers.sendApplicationTelegram(message, "<telegram-chat-id>").subscribe(
                { result: Result? ->
                    AppLogger.log("onSend")
                    // Clears the shared product list only after a successful send; on error it
                    // stays as it was and only the progress indicator is hidden.
                    EventBus.getDefault().post(HideProgress())
                    val instance = ProductListSingleton.getInstance()
                    instance.setProductList(null)
                },
                { error: Throwable ->
                    EventBus.getDefault().post(HideProgress())
                    AppLogger.logErr(
                        error.toString()
                    )
                }
            )
        )
    }

    /**
     * Disposes the shared DisposableManager, which holds the iiko, Plazius and Telegram
     * subscriptions, and this presenter's own container, which holds getUserInfo's subscription.
     */
    override fun unbindView() {
        DisposableManager.dispose()
        mDisposable.dispose()
    }
}
