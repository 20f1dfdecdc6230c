/*
 * Screen that lists saved addresses and lets the user add, edit and delete them through
 * SavedAddressPresenter. The toolbar's plus icon opens an add dialog, while edit and delete
 * requests arrive as EventBus events. Each request is forwarded to the presenter, and delete waits
 * for a confirmation first. setupUi gives the presenter this activity as its view, and onDestroy
 * unbinds it. EventBus registration happens in onResume and is removed in onDestroy.
 */
package com.galmevio.shifu.view.activity.impl

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.adapter.adapters.SavedAddressListAdapter
import com.galmevio.shifu.view.customView.FlexibleToolbar
import com.galmevio.shifu.view.dialog.CustomSaveAddressDialog
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.event_manager.callback.DeleteSaveAddress
import com.galmevio.shifu.view.event_manager.callback.EditSaveAddress
import com.galmevio.shifu.view.utils.ResourcesHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SavedAddressActivity : BaseActivity(AppCompatActivity()), FlexibleToolbar.OnToolbarEventObserver {

    /**
     * The same list object is handed to each adapter and add dialog; setStreets only appends to
     * it, so repeated calls keep earlier entries and can duplicate them.
     */
    private val streets: ArrayList<String> = ArrayList()

    @Inject
    lateinit var savedAddressPresenter: SavedAddressPresenter

    @BindView(R.id.flexibleToolBar)
    lateinit var mFlexibleToolbar: FlexibleToolbar

    @BindView(R.id.addressRecyclerView)
    lateinit var mAddressRecyclerView: RecyclerView

    @BindView(R.id.contentContainer)
    lateinit  var mContent: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.saved_address_layout)
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this)

        // Injection must finish before setupUi, which uses the presenter; a
        // ComponentNotInitializedException is only printed.
        try {
            ((application as App).getComponent(333) as MainComponent).inject(this)
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }

        val linearLayoutManager = LinearLayoutManager(this)
        mAddressRecyclerView.setLayoutManager(linearLayoutManager)

        setupUi()
    }

    override fun onResume() {
        super.onResume()
        // The check prevents a second registration when the screen resumes again, since EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun setupUi() {
        savedAddressPresenter.setView(this)

        // Pushes the content down by the toolbar height; the cast requires the content's layout
        // params to be FrameLayout params.
        val params: FrameLayout.LayoutParams? =
                mContent.layoutParams as FrameLayout.LayoutParams
        params?.topMargin = ResourcesHelper.getToolbarSize(this)
        mContent.layoutParams = params
        mFlexibleToolbar
                .setTwoImagesStyle(R.drawable.ic_back_arrow,
                        getString(R.string.saved_address) , R.drawable.ic_plus)
        mFlexibleToolbar.setOnToolbarEventObserver(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun editSavedAddress(editSaveAddress: EditSaveAddress) {
        savedAddressPresenter.updateAddress(editSaveAddress.saveAddressItem)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAddress(deleteSaveAddress: DeleteSaveAddress) {
        // Deletion waits for the alert, and the presenter is called only when the callback reports
        // true.
        val alert = ShowAlert(object : ShowAlert.AlertCallback {
            override fun onSuccess(mBoolean: Boolean) {
                if (mBoolean)
                    savedAddressPresenter.deleteAddress(deleteSaveAddress.saveAddressItem)
            }
        })
        alert.showCustomAlert(this,
                getString(R.string.delete_address),
                getString(android.R.string.ok), getString(R.string.cancel))
    }

    fun errorToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onToolbarItemClick(eventType: Int) {
        // back arrow
        if (eventType == 1) {
            onBackPressed()
        }
        // plus icon: add a new address
        if (eventType == 6){
            val callbackSaveAddress = object : CustomSaveAddressDialog.CallbackSaveAddress {
                // The presenter saves the new address only when the dialog reports success.
                override fun onSuccess(b: Boolean, saveAddressItem: SaveAddressItem) {
                    if (b)
                        savedAddressPresenter.saveAddress(saveAddressItem)
                }
            }
            val customSaveAddressDialog = CustomSaveAddressDialog(this,
                    streets, callbackSaveAddress, getString(R.string.save_address))
            // Clears the window's default background so that only the dialog's own layout is
            // drawn.
            customSaveAddressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            customSaveAddressDialog.show()
        }
    }

    fun fillRecyclerView(list: List<SaveAddressItem>) {
        // Each call replaces the adapter with a new one over the given list and the shared
        // streets.
        mAddressRecyclerView.setAdapter(SavedAddressListAdapter(list, streets))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with setView in setupUi and with the EventBus registration in onResume.
        savedAddressPresenter.unbindView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Overload that fills the inherited showProgress with the fixed wait title and loading text.
     */
    fun showProgress() {
        val title = getString(R.string.please_wait)
        val description = getString(R.string.loadings)
        showProgress(title = title, description = description)
    }

    fun setStreets(streets: List<String>) {
        this.streets.addAll(streets)
    }

}
