/*
 * Binds one product row of a RecyclerView list. It shows the product's name, price, photo, stock,
 * rating and wish state, and wires buttons that change the product's basket amount and wish
 * status. bind copies Product fields into views filled by ButterKnife, then installs click
 * listeners that change that same Product object, save it through BasketUseCase and notify
 * EventManager so totals and badges refresh. Products with weightFlag 1 move in steps of 100 and
 * all others in steps of 1. Basket and wish actions first need a logged-in user, and which check
 * applies depends on the backend flag set in Constants.
 */
package com.galmevio.shifu.view.adapter.viewHolder

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.glide.GlideApp
import com.galmevio.shifu.glide.GlideRequest
import com.galmevio.shifu.view.activity.impl.ProductModifierActivity
import com.galmevio.shifu.view.customView.AnimateProduct
import com.galmevio.shifu.view.customView.BuyButtonView
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.event_manager.callback.EventAddProductDB
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProductDB
import com.galmevio.shifu.view.utils.FontManager
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants

import javax.inject.Inject

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus

/**
 * One holder is reused for many products, so bind sets every view state and replaces every
 * listener on each call.
 */
class ProductListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.productName)
    lateinit var name: TextView

    @BindView(R.id.productPrice)
    lateinit var productPrice: TextView

    @BindView(R.id.product_image)
    lateinit var image: ImageView

    @BindView(R.id.wish_add)
    lateinit var wishAddButton: AppCompatCheckBox

    @BindView(R.id.storageLeftovers)
    lateinit var storageLeftovers: TextView

    @BindView(R.id.buyNew)
    lateinit var buyButtonNew: BuyButtonView

    @BindView(R.id.tv_rating)
    lateinit var tvRating: TextView

    @BindView(R.id.tv_reviews_count)
    lateinit var tvReviewsCount: TextView

    @BindView(R.id.rating_bar)
    lateinit var mVgRatingBar: ViewGroup

    @BindView(R.id.btn_all_reviews)
    lateinit var btnAllReviews: View

    @Inject
    lateinit var mConstants: Constants

    @Inject
    lateinit var mEventManager: EventManager

    init {
        // Fills the lateinit view fields. Reading any of them before this line throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, itemView)
        // Injects mConstants and mEventManager, which bind and its listeners read.
        App.getComponent().inject(this)
    }

    /**
     * Each listener captures this call's product. Because a rebind replaces the listeners, clicks
     * act only on the product currently shown. The buttons share no other state than the product
     * object, whose amount, isCheck and isWishCheck they change directly.
     */
    @SuppressLint("RestrictedApi", "SetTextI18n")
    fun bind(
        product: Product,
        preferencesManager: IPreferencesManager,
        mBasketUseCase: BasketUseCase,
        fragmentManager: FragmentManager
    ) {

        itemView.setOnClickListener { mEventManager.onItemClick(product) }

        // The code here only hides the wish button when wish lists are off and never sets it
        // visible.
        if (!Constants.getInstance().isWishList) {
            wishAddButton.visibility = View.GONE
        }
        buyButtonNew.setButtonType(product.isCheck)
        // Products with weightFlag 1 show their amount through setQuantityGr and all others
        // through setQuantity.
        if (product.weightFlag == 1) {
            buyButtonNew.setQuantityGr(product.amount)
        } else {
            buyButtonNew.setQuantity(product.amount)
        }

        // A storageLeftovers of Double.MAX_VALUE hides the stock label. A negative stock shows as
        // 0, and any other stock is rounded, so 2.6 shows as 3.
        if (product.storageLeftovers != Double.MAX_VALUE) {
            storageLeftovers.visibility = View.VISIBLE
            if (product.storageLeftovers < 0) {
                storageLeftovers.text =
                    itemView.context.getString(R.string.amount_of_product) + " " + 0
            } else {
                storageLeftovers.text =
                    itemView.context.getString(R.string.amount_of_product) + " " + product.storageLeftovers.roundToInt()
            }

        } else {
            storageLeftovers.visibility = View.GONE
        }

        wishAddButton.isChecked = product.isWishCheck

        // These are child views inside BuyButtonView, looked up by id so that this holder can
        // attach its own listeners.
        val plus: View = buyButtonNew.findViewById(R.id.buyPlus)
        val minus: View = buyButtonNew.findViewById(R.id.butMinus)
        val button: View = buyButtonNew.findViewById(R.id.toBasket)
        // For example, a weighed product with amount 200 and stock 250 gives 250 < 300, so the
        // alert shows and nothing changes. A counted product with amount 3 and stock 4 gives 4 <
        // 4, which is false, so the amount becomes 4.
        plus.setOnClickListener {
            // Weighed products step by 100, so the check compares stock with amount + 100.
            if (product.storageLeftovers != Double.MAX_VALUE && product.storageLeftovers < product.amount + (if (product.weightFlag == 1) 100 else 1)) {
                val alert =
                    ShowAlert(ShowAlert.AlertCallback { })
                alert.showAlertOk(
                    itemView.context,
                    "Сожалеем, этот товар закончился :("
                )
                return@setOnClickListener
            }
            if (product.weightFlag == 1) {
                product.amount += 100
                buyButtonNew.setQuantityGr(product.amount)
            } else {
                product.amount++
                buyButtonNew.setQuantity(product.amount)
            }
            // The change is saved before the listeners are told that the total and the basket
            // changed.
            mBasketUseCase.updateProductDB(product)
            EventManager.getInstance().notifyTotalSumHasChanged()
            EventManager.getInstance().notifyThatProductAdded()
        }
        // toSubstract is 100 only for a weighed product holding at least 100, and 1 otherwise. If
        // the result would be 0 or less, the product leaves the basket. For example, a weighed
        // amount of 100 gives 100 - 100 = 0, so it is removed with amount 0, and a counted amount
        // of 1 is removed the same way.
        minus.setOnClickListener {
            var num = product.amount
            val toSubstract =
                if (num >= 100 && product.weightFlag == 1) 100 else 1
            if (num - toSubstract <= 0) {
                product.isCheck = false
                if (product.weightFlag == 1) {
                    product.amount -= 100
                    buyButtonNew.setQuantityGr(product.amount)
                } else {
                    product.amount--
                    buyButtonNew.setQuantity(product.amount)
                }
                // Unlike the other branch, this one sends only notifyThatProductAdded and no
                // notifyTotalSumHasChanged.
                mBasketUseCase.removeOnceProduct(product)
                AnimateProduct.getInstance().animate(
                    product,
                    itemView.context.getString(R.string.deleted), false, itemView.context
                )
                buyButtonNew.setButtonType(false)
                EventManager.getInstance().notifyThatProductAdded()
            } else {
                if (product.weightFlag == 1) {
                    product.amount -= 100
                    buyButtonNew.setQuantityGr(product.amount)
                } else {
                    product.amount--
                    buyButtonNew.setQuantity(product.amount)
                }
                // a default product left at amount 1 is shown as not added
                if (mConstants.defaultProducts.contains(product.idProduct) &&
                    product.amount == 1
                ) {
                    product.isCheck = false
                    buyButtonNew.setButtonType(false)
                }
                mBasketUseCase.updateProductDB(product)
                EventManager.getInstance().notifyTotalSumHasChanged()
                EventManager.getInstance().notifyThatProductAdded()
            }
        }
        // This is the same condition that the basket button uses to choose between a direct add
        // and opening ProductModifierActivity, so the label matches what a tap will do.
        if (mConstants.blockModifiers || !product.hasModifications()) {
            buyButtonNew.setWantBtnText()
        } else {
            buyButtonNew.setChooseBtnText()
        }

        // The rating texts are set even when the bar is hidden.
        mVgRatingBar.visibility = if (mConstants.loadRating) View.VISIBLE else View.GONE
        // String.format uses the default locale, so 4.26 shows as "4.3" or "4,3" depending on the
        // device.
        tvRating.text = String.format("%.1f", product.averageReviews.rating)
        tvReviewsCount.text = "(" + product.averageReviews.reviewsCount + ")"
        btnAllReviews.setOnClickListener { mEventManager.onBtnAllReviewsClick(product) }
        // The checks run in order: stock first (0 or less blocks the add, unless the stock is
        // unknown), then login. The login check looks at userIdIiko for iiko, userNumber for
        // Firebase or FrontPad, and otherwise treats a userId of 0 as not logged in.
        // showAlert(false) marks the basket case, while the wish button passes true.
        button.setOnClickListener {
            if (product.storageLeftovers != Double.MAX_VALUE && product.storageLeftovers <= 0) {
                val alert =
                    ShowAlert(ShowAlert.AlertCallback { })
                alert.showAlertOk(itemView.context, "Нет в наличии")
                return@setOnClickListener
            }
            if (Constants.getInstance().isIiko) {
                if (preferencesManager.userIdIiko.isEmpty()) {
                    EventManager.getInstance().showAlert(false)
                    return@setOnClickListener
                }
            } else if (Constants.getInstance().isFirebase) {
                if (preferencesManager.userNumber.isEmpty()) {
                    EventManager.getInstance().showAlert(false)
                    return@setOnClickListener
                }
            } else if (Constants.getInstance().isFrontPad) {
                if (preferencesManager.userNumber.isEmpty()) {
                    EventManager.getInstance().showAlert(false)
                    return@setOnClickListener
                }
            } else {
                if (preferencesManager.userId == 0) {
                    EventManager.getInstance().showAlert(false)
                    return@setOnClickListener
                }
            }
           // For weighed products the amount is set to 100 after addProduct has run. Counted
           // products keep their current amount.
           if (mConstants.blockModifiers || !product.hasModifications()) {
                product.isCheck = true
                mBasketUseCase.addProduct(product, true)
                buyButtonNew.setButtonType(true)
                AnimateProduct.getInstance().animate(
                    product,
                    itemView.context.getString(R.string.added), false, itemView.context
                )
                if (product.weightFlag == 1) {
                    product.amount = 100
                    buyButtonNew.setQuantityGr(product.amount)
                } else {
                    buyButtonNew.setQuantity(product.amount)
                }
                EventManager.getInstance().notifyThatProductAdded()
            } else {
                // Products with modifications open ProductModifierActivity instead, and nothing is
                // added from this row.
                name.context.startActivity(
                    ProductModifierActivity.newIntent(name.context, product)
                )
            }
        }

        // When the login check fails, the box is unchecked again because the click has already
        // toggled it.
        wishAddButton.setOnClickListener {
            if (Constants.getInstance().isIiko) {
                if (preferencesManager.userIdIiko.isEmpty()) {
                    wishAddButton.isChecked = false
                    EventManager.getInstance().showAlert(true)
                    return@setOnClickListener
                }
            } else if (Constants.getInstance().isFirebase) {
                if (preferencesManager.userNumber.isEmpty()) {
                    wishAddButton.isChecked = false
                    EventManager.getInstance().showAlert(true)
                    return@setOnClickListener
                }
            } else if (Constants.getInstance().isFrontPad) {
                if (preferencesManager.userNumber.isEmpty()) {
                    wishAddButton.isChecked = false
                    EventManager.getInstance().showAlert(true)
                    return@setOnClickListener
                }
            } else {
                if (preferencesManager.userId == 0) {
                    wishAddButton.isChecked = false
                    EventManager.getInstance().showAlert(true)
                    return@setOnClickListener
                }
            }
            // isChecked already holds the new state, because the checkbox toggles before it calls
            // this listener.
            if (wishAddButton.isChecked) {
                product.isWishCheck = true
                // The wish list change is posted on EventBus, not saved through BasketUseCase. The
                // true argument to animate marks it as a wish action.
                EventBus.getDefault().post(
                    EventAddProductDB(
                        product
                    )
                )
                AnimateProduct.getInstance().animate(
                    product,
                    itemView.context.getString(R.string.added), true, itemView.context
                )
            } else {
                product.isWishCheck = false
                EventBus.getDefault().post(
                    EventRemoveProductDB(
                        product
                    )
                )
                AnimateProduct.getInstance().animate(
                    product,
                    itemView.context.getString(R.string.deleted), true, itemView.context
                )
            }
            EventManager.getInstance().notifyThatProductAdded()
        }
        name.typeface = FontManager.getSemiBold(itemView.context)
        name.text =
            TextHelper.getInstance().createNameForProduct(itemView.context, product)
        // The spinner serves as Glide's placeholder while the photo loads. It is started so that
        // it animates.
        val circularProgressDrawable = CircularProgressDrawable(itemView.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        // The request first loads a thumbnail at 0.2 of full size and rounds corners with a radius
        // of 25 pixels. no_image shows if loading fails.
        val load: GlideRequest<Drawable> = GlideApp.with(itemView.context)
            .load(product.photo)
            .error(R.drawable.no_image)
            .placeholder(circularProgressDrawable)
            .transform(RoundedCorners(25))
            .thumbnail(0.2f)
        load.into(image)
        // Both branches set a color, so a recycled row never keeps the previous product's discount
        // red.
        if (product.isDiscount) {
            productPrice.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red
                )
            )
        } else {
            productPrice.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorAccent
                )
            )
        }
        val price: String = TextHelper.getInstance().formatDoubleToPriceString(
            product.price
        )
        // The formatted price is followed by a space and the currency string.
        productPrice.text = "$price ${itemView.context.getString(R.string.currency)}"
    }
}
