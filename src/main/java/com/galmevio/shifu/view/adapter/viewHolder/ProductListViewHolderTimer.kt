/*
 * Fills one promotional product row that shows a countdown timer. Injection and view binding
 * happen once, when the holder is built. After that, bind fills the views from a Product and sets
 * up the click handlers each time the row is shown. The handlers change that same Product object
 * in place (amount, isCheck, isWishCheck), save it through BasketUseCase or EventBus events, and
 * then notify EventManager. Basket and wish-list actions run only when the user field for the
 * active backend flag in Constants is set. The price area shows the discounted price next to a
 * struck-through price rebuilt from the discount percentage.
 */
package com.galmevio.shifu.view.adapter.viewHolder

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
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
import com.galmevio.shifu.view.customView.AnimateProduct
import com.galmevio.shifu.view.customView.BuyButtonView
import com.galmevio.shifu.view.customView.CustomDiscountLabel
import com.galmevio.shifu.view.customView.CustomTimer
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.event_manager.callback.EventAddProductDB
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProductDB
import com.galmevio.shifu.view.utils.FontManager
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants

import javax.inject.Inject

import kotlin.math.roundToLong

import org.greenrobot.eventbus.EventBus

class ProductListViewHolderTimer(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Inject
    lateinit var mConstants: Constants

    @BindView(R.id.discountLabel)
    lateinit var mDiscountLabel: CustomDiscountLabel

    @BindView(R.id.productPriceDiscount)
    lateinit var productPriceDiscount: TextView

    @BindView(R.id.wish_add)
    lateinit var wishAddButton: AppCompatCheckBox

    @Inject
    lateinit var mEventManager: EventManager

    @BindView(R.id.rating_bar)
    lateinit var mVgRatingBar: ViewGroup

    @BindView(R.id.tv_rating)
    lateinit var tvRating: TextView

    @BindView(R.id.tv_reviews_count)
    lateinit var tvReviewsCount: TextView

    @BindView(R.id.btn_all_reviews)
    lateinit var btnAllReviews: View

    @BindView(R.id.product_image)
    lateinit var image: ImageView

    @BindView(R.id.productName)
    lateinit var name: TextView

    @BindView(R.id.productPrice)
    lateinit var productPrice: TextView

    /**
     * Compound view whose child controls buyPlus, butMinus and toBasket are looked up by id in
     * bind and given the quantity and basket handlers.
     */
    @BindView(R.id.buyNew)
    lateinit var buyButtonNew: BuyButtonView

    @BindView(R.id.storageLeftovers)
    lateinit var storageLeftovers: TextView

    @BindView(R.id.promotionsTimer)
    lateinit var mTimer: CustomTimer

    init {
        App.getComponent().inject(this)
        ButterKnife.bind(this, itemView)
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    fun bind(product: Product, preferencesManager: IPreferencesManager, basketUseCase: BasketUseCase) {
        // setOnClickListener keeps a single listener, so each bind replaces the handlers from the
        // previous bind and a recycled holder acts only on the product it now shows.
        itemView.setOnClickListener { mEventManager.onItemClick(product) }

        buyButtonNew.setButtonType(product.isCheck)
        buyButtonNew.setQuantity(product.amount)

        // When the timer view already holds a timer, as happens when a recycled holder is bound
        // again, setTimerNull runs before the timer is set for the new product.
        if (mTimer.timer == null) {
            mTimer.setTimer(product)
        } else {
            mTimer.setTimerNull()
            mTimer.setTimer(product)
        }


        // These controls live inside BuyButtonView, so they are found by id under it rather than
        // bound with ButterKnife.
        val plusButton = buyButtonNew.findViewById<View>(R.id.buyPlus)
        val minusButton = buyButtonNew.findViewById<View>(R.id.butMinus)
        val toBasketButton = buyButtonNew.findViewById<View>(R.id.toBasket)


        // Double.MAX_VALUE marks a product whose stock is not tracked: the label is hidden, and
        // the plus and basket handlers skip their stock checks. A negative stock is displayed as
        // 0.
        if (product.storageLeftovers != Double.MAX_VALUE) {
            storageLeftovers.visibility = View.VISIBLE
            if (product.storageLeftovers < 0) {
                storageLeftovers.text = itemView.context.getString(R.string.amount_of_product) + " ${0}"
            } else {
                storageLeftovers.text = itemView.context.getString(R.string.amount_of_product) + " ${product.storageLeftovers}"
            }
        } else {
            storageLeftovers.visibility = View.GONE
        }

        // Refuses the increment when the new amount would exceed stock. With storageLeftovers 3.0
        // and amount 3, 3.0 < 4, so an alert appears and amount stays 3. With amount 2 it becomes
        // 3, is saved through updateProductDB, and the total and product listeners are notified.
        plusButton.setOnClickListener {
            if (product.storageLeftovers != Double.MAX_VALUE) {
                if (product.storageLeftovers < product.amount + 1) {
                    val alert = ShowAlert(object : ShowAlert.AlertCallback {
                        override fun onSuccess(answer: Boolean) {}
                    })
                    val context = itemView.context
                    alert.showAlertOk(context, "Сожалеем, этот товар закончился :(")
                    return@setOnClickListener
                }
            }
            product.amount++

            buyButtonNew.setQuantity(product.amount)
            basketUseCase.updateProductDB(product)
            EventManager.getInstance().notifyTotalSumHasChanged()
            EventManager.getInstance().notifyThatProductAdded()
        }

        // Decrementing to zero or below removes the product from the basket and sets isCheck to
        // false, so the button returns to its unchecked state. Otherwise the smaller amount is
        // saved and the total is recomputed. Example: amount 1 gives newAmount 0, so
        // removeOnceProduct runs.
        minusButton.setOnClickListener {
            val newAmount = product.amount - 1
            when {
                newAmount <= 0 -> {
                    product.isCheck = false
                    basketUseCase.removeOnceProduct(product)

                    AnimateProduct.getInstance().animate(product, itemView.context.getString(R.string.deleted), false, itemView.context);
                    buyButtonNew.setButtonType(product.isCheck)
                    buyButtonNew.setQuantity(product.amount)
                    EventManager.getInstance().notifyThatProductAdded()
                }
                else -> {
                    product.amount = newAmount
                    buyButtonNew.setQuantity(product.amount)
                    basketUseCase.updateProductDB(product)
                    EventManager.getInstance().notifyTotalSumHasChanged()
                    EventManager.getInstance().notifyThatProductAdded()
                }
            }
        }

        // Adding needs stock above zero (unless stock is untracked) and a signed-in user. The
        // stock check runs first, so a signed-out user tapping an out-of-stock product sees the
        // stock alert.
        toBasketButton.setOnClickListener {
            if (product.storageLeftovers != Double.MAX_VALUE) {
                if (product.storageLeftovers <= 0) {
                    val alert = ShowAlert(object : ShowAlert.AlertCallback {
                        override fun onSuccess(answer: Boolean) {}
                    })
                    val context = itemView.context;
                    alert.showAlertOk(context, "Нет в наличии")
                    return@setOnClickListener
                }
            }
            // Which user field counts as signed in depends on the backend flag: userIdIiko for
            // iiko, userNumber for Firebase or FrontPad, and a non-zero userId otherwise.
            // showAlert(false) is the basket variant; the wish-list handler passes true.
            if (Constants.getInstance().isIiko) {
                if (preferencesManager.userIdIiko.isEmpty()) {
                    EventManager.getInstance().showAlert(false)
                    return@setOnClickListener
                }
            } else if (Constants.getInstance().isFirebase || Constants.getInstance().isFrontPad) {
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

            // isCheck is set before addProduct and before the button refresh, so setButtonType
            // receives the checked state.
            product.isCheck = true
            basketUseCase.addProduct(product, true)
            AnimateProduct.getInstance().animate(product, itemView.context.getString(R.string.added), false, itemView.context)

            buyButtonNew.setButtonType(product.isCheck)
            buyButtonNew.setQuantity(product.amount)
            EventManager.getInstance().notifyThatProductAdded()
        }



        // Only ever hides the wish button; this method never sets it visible.
        if (!Constants.getInstance().isWishList) {
            wishAddButton.visibility = View.GONE
        }

        mVgRatingBar.visibility = if (mConstants.loadRating) View.VISIBLE else View.GONE

        // One decimal place in the default locale, so 4.25 shows as 4.3 or 4,3 depending on the
        // device locale.
        val rating = java.lang.String.format("%.1f", product.averageReviews.rating)
        tvRating.text = rating
        tvReviewsCount.text = "(" + product.averageReviews.reviewsCount + ")"
        btnAllReviews.setOnClickListener { mEventManager.onBtnAllReviewsClick(product) }

        wishAddButton.isChecked = product.isWishCheck

        mDiscountLabel.bringToFront()
        // %.0f rounds the discount to a whole number, e.g. 19.6 is shown as 20.
        mDiscountLabel.setDiscount(java.lang.String.format("%.0f", product.discountValue))

        // By the time this listener runs the checkbox has already toggled, so isChecked holds the
        // new state. When no user is signed in, it is forced back to false before the alert
        // appears.
        wishAddButton.setOnClickListener {
            if (Constants.getInstance().isIiko) {
                if (preferencesManager.userIdIiko.isEmpty()) {
                    wishAddButton.isChecked = false
                    EventManager.getInstance().showAlert(true)
                    return@setOnClickListener
                }
            } else if (Constants.getInstance().isFirebase || Constants.getInstance().isFrontPad) {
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
            // The new checked state decides whether an add or a remove event is posted on the
            // default EventBus. isWishCheck is updated first, so any subscriber reading the
            // product sees the matching flag.
            if (wishAddButton.isChecked) {
                product.isWishCheck = true
                EventBus.getDefault().post(EventAddProductDB(product))
                AnimateProduct.getInstance().animate(product, itemView.context.getString(R.string.added), true, itemView.context)
            } else {
                product.isWishCheck = false
                EventBus.getDefault().post(EventRemoveProductDB(product))
                AnimateProduct.getInstance().animate(product, itemView.context.getString(R.string.deleted), true, itemView.context)
            }
            EventManager.getInstance().notifyThatProductAdded()
        }

        name.typeface = FontManager.getSemiBold(itemView.context);
        name.text = TextHelper.getInstance().createNameForProduct(itemView.context, product)

        // Spinner shown while Glide loads. The no_image drawable replaces it if loading fails,
        // thumbnail(0.2f) shows a 20%-size version first, and RoundedCorners(25) is in pixels.
        val circularProgressDrawable = CircularProgressDrawable(itemView.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        GlideApp.with(itemView.context)
                .load(product.photo)
                .error(R.drawable.no_image)
                .placeholder(circularProgressDrawable)
                .transform(RoundedCorners(25))
                .thumbnail(0.2f)
                .into(image)


        val priceToBasket: Double = product.price
        val discount: Double
        val newPrice: Double
        // Only the text colour depends on isDiscount; the strike-through and the rebuilt old price
        // are applied to every product this holder binds.
        if (product.isDiscount) {
            productPriceDiscount.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
        } else {
            productPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
        }
        productPrice.paintFlags = productPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Restore the price before the discount was applied
        discount = 100 - product.discountValue
        // product.price is taken as the already-discounted price. With price 800 and discountValue
        // 20, discount is 80 and the old price is 800 / 80 * 100 = 1000, rounded to a whole number
        // before formatting.
        newPrice = ((priceToBasket / discount) * 100).roundToLong().toDouble()
        val strPrice = TextHelper.getInstance().formatDoubleToDecimalFormatString(newPrice)
        productPrice.text = strPrice + " " + itemView.context.getString(R.string.currency)
        val strDiscountPrice = TextHelper.getInstance().formatDoubleToDecimalFormatString(priceToBasket)
        productPriceDiscount.text = strDiscountPrice + " " + itemView.context.getString(R.string.currency)
    }

}
