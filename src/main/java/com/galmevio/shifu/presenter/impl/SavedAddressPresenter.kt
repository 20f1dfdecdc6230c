/*
 * Keeps the saved-address screen in step with the local address database: setView shows the list
 * at once, and each successful update, save or delete reloads it. A reload waits for both the
 * street list for the configured spot and the saved addresses, passing streets to the view before
 * the addresses. setView must run before the other methods, since they use the lateinit view.
 * Write calls go to the shared DisposableManager while reloads use this presenter's own composite,
 * and unbindView disposes both.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.net.rxjava.DisposableManager
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.presenter.base.BaseActivityPresenter
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.functions.BiFunction

import javax.inject.Inject

class SavedAddressPresenter( private val iSaveAddressDataBase: ISaveAddressDataBase,
                             val preferencesManager: IPreferencesManager,
                             val apiIiko: APIIikoObservers) : BaseActivityPresenter<SavedAddressActivity> {

    @Inject
    lateinit var mDataRepository: IDataRepository
    @Inject
    lateinit var mConstants: Constants

    private val mDisposables = RxCompositeDisposable()
    private lateinit var savedAddressActivity: SavedAddressActivity

    init {
        App.getComponent().inject(this)
    }

    override fun setView(t: SavedAddressActivity) {
        savedAddressActivity = t
        loadAddresses()
    }

    fun updateAddress(saveAddressItem:SaveAddressItem){
        // Error handling lives in doOnError; the empty BiConsumer only ends the chain, so the
        // failure goes no further.
        DisposableManager.add(iSaveAddressDataBase.updateAddress(saveAddressItem)
                .doOnSuccess { loadAddresses() }
                .doOnError { AppLogger.logErr(it.toString()) ; savedAddressActivity.errorToast("Ошибка изменения адреса")
        }.subscribe { _, _ -> })
    }

    fun saveAddress(saveAddressItem: SaveAddressItem) {
        // The empty error consumer in subscribe keeps a failed save from reaching the global error
        // handler after the toast.
        DisposableManager.add(iSaveAddressDataBase.saveAddress(saveAddressItem)
                        .doOnError{savedAddressActivity.errorToast("Ошибка сохранения адреса")}
                        .doOnSuccess { loadAddresses() }
                        .subscribe({}, {})
        )

    }
    fun deleteAddress(saveAddressItem: SaveAddressItem) {
        DisposableManager.add(iSaveAddressDataBase.deleteAddress(saveAddressItem)
                .doOnSuccess { loadAddresses() }
                .doOnError { AppLogger.logErr(it.toString()) ; savedAddressActivity.errorToast("Ошибка удаления адреса")
        }.subscribe { _, _ -> })
    }

    private fun loadAddresses() {
        savedAddressActivity.showProgress()
        // A failed street request becomes an empty list, so saved addresses still load; only a
        // database failure reaches the error branch.
        mDisposables.add(mDataRepository.getStreets(mConstants.spotId)
                .onErrorReturn{ listOf() }
                .zipWith(iSaveAddressDataBase.getSaveAddressList(),
                    BiFunction<List<String>, List<SaveAddressItem>, List<SaveAddressItem>> { streets, addresses ->
                        savedAddressActivity.setStreets(streets)
                        addresses
                     }).subscribe({
                    savedAddressActivity.hideProgress()
                    savedAddressActivity.fillRecyclerView(it)
                }, {
                    savedAddressActivity.hideProgress()
                    AppLogger.e(it)
                    AppLogger.toCrashlytics(it)
                })
        )
    }

    override fun unbindView() {
        DisposableManager.dispose()
        mDisposables.dispose()
    }

}
