/*
 * Fills one promotion item view from a Product and connects its buy controls to the basket. The
 * constructor binds the annotated views through ButterKnife, so bind can use them. bind then
 * writes the name, discount, prices, stock count and photo, and sets click listeners on the plus,
 * minus and basket buttons inside the BuyButtonView. Each click changes the product object in
 * place, updates the button's quantity, writes through BasketUseCase and notifies EventManager. A
 * countdown timer is shown only while a discount is running, and its alert switches the product
 * back to the undiscounted price.
 */
package com.galmevio.shifu.view.adapter.viewHolder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galmevio.shifu.R
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.glide.GlideApp
import com.galmevio.shifu.view.customView.AnimateProduct
import com.galmevio.shifu.view.customView.BuyButtonView
import com.galmevio.shifu.view.customView.CustomTimer
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.TimeParser
import com.galmevio.shifu.view.utils.constants.Constants

import kotlin.math.roundToLong

class PromotionsHolder(private val itemView: View) {
    @BindView(R.id.productName)
    lateinit var mProductName: TextView

    @BindView(R.id.photoPromotions)
    lateinit var productImage: ImageView

    @BindView(R.id.oldPrice)
    lateinit var mOldPrice: TextView

    @BindView(R.id.discount)
    lateinit var mDiscountValue: TextView

    @BindView(R.id.newPrice)
    lateinit var mNewPrice: TextView

    @BindView(R.id.timer)
    lateinit var mCustomTimer: CustomTimer

    @BindView(R.id.buyPromotionsNew)
    lateinit var buyButtonNew: BuyButtonView

    @BindView(R.id.storageLeftovers)
    lateinit var storageLeftovers: TextView


    init {
        // This must run before bind, because every lateinit view field is set here and reading one
        // earlier throws.
        ButterKnife.bind(this, itemView)
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    fun bind(product: Product,
             preferencesManager: IPreferencesManager,
             basketUseCase: BasketUseCase) {

        val textHelper: TextHelper = TextHelper.getInstance()

        val context: Context = itemView.context

        mProductName.text = textHelper.createFullNameForProduct(context, product)

        mDiscountValue.text = if (product.isDiscount) "-" + product.discountValue + "%" else ""

        // OR-ing in the strike-through flag keeps the view's other paint flags and is harmless
        // when the flag is already set.
        mOldPrice.paintFlags = (mOldPrice.paintFlags
                or Paint.STRIKE_THRU_TEXT_FLAG)

        // The current price is taken as percent of the old one, so old = price / percent * 100.
        // For example, a discount of 20 and a price of 80 give 80 / 80 * 100 = 100. Without a
        // discount, percent is 100 and the old price is just the price rounded to a whole number.
        val percent: Double = if (product.isDiscount) {
            (100 - product.discountValue).toDouble()
        } else {
            100.toDouble()
        }

        // Rounding to a whole number happens before formatting. This rounded value is also the
        // price restored by the timer callback below.
        val oldPriceNumber = (product.price / percent * 100).roundToLong().toDouble()

        mOldPrice.text = textHelper.formatDoubleToDecimalFormatString(oldPriceNumber) +
                " " + context.getString(R.string.currency)

        mNewPrice.setTextColor(ContextCompat.getColor(context, R.color.red))

        val newPriceString = textHelper.formatDoubleToPriceString(product.price)

        mNewPrice.text = newPriceString + " " + context.getString(R.string.currency)

        if (product.isDiscount) {
            // For a discounted product this replaces the text set above with the price-string
            // format.
            mOldPrice.text = textHelper.formatDoubleToPriceString(oldPriceNumber) +
                " " + context.getString(R.string.currency)
        } else {
            // A non-discounted product hides the old price.
            mOldPrice.visibility = View.GONE
        }

        GlideApp.with(context)
            .load(product.photo)
            .thumbnail(0.2f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(productImage)

        // The button's mode and quantity come from the product's stored state before any listener
        // runs.
        buyButtonNew.setButtonType(product.isCheck)
        buyButtonNew.setQuantity(product.amount)

        val plusButton: View = buyButtonNew.findViewById(R.id.buyPlus)
        val minusButton: View = buyButtonNew.findViewById(R.id.butMinus)
        val basketButton: View = buyButtonNew.findViewById(R.id.toBasket)

        // A leftover count equal to Double.MAX_VALUE is treated as no limit: no count is shown,
        // and the plus and basket buttons skip their stock checks.
        if (product.storageLeftovers != Double.MAX_VALUE) {
            storageLeftovers.visibility = View.VISIBLE
            // A negative stock count is shown as 0 rather than as a negative number.
            if (product.storageLeftovers < 0) {
                storageLeftovers.text = context.getString(R.string.amount_of_product) + " " + "0"
            } else {
                storageLeftovers.text = context.getString(R.string.amount_of_product) + " " +
                        product.storageLeftovers
            }
        } else {
            storageLeftovers.visibility = View.GONE
        }

        // Each bind sets new listeners, which replace those from an earlier bind. The listeners
        // capture this product and act on it directly.
        plusButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (product.storageLeftovers != Double.MAX_VALUE) {
                    // An increase is blocked when it would go past the stock count. For example, a
                    // stock of 3 and an amount of 3 give 3 < 4, so the alert is shown and the
                    // amount stays 3.
                    if (product.storageLeftovers < (product.amount + 1)) {
                        ShowAlert(object : ShowAlert.AlertCallback {
                            override fun onSuccess(answer: Boolean) {}
                        }).showAlertOk(itemView.context,
                            "Сожалеем, этот товар закончился :(")
                        return
                    }
                }

                // The amount changes before the database write, so updateProductDB stores the new
                // count. The total is then announced as changed.
                product.amount += 1
                buyButtonNew.setQuantity(product.amount)
                basketUseCase.updateProductDB(product)
                EventManager.getInstance().notifyTotalSumHasChanged()
                EventManager.getInstance().notifyThatProductAdded()
            }
        })

        minusButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val countProduct: Int = product.amount - 1

                // Reaching zero removes the product from the basket instead of storing an amount
                // of 0. product.amount itself is not lowered in this branch, so the button is set
                // back to its non-basket mode with the amount it already had.
                if (countProduct <= 0) {
                    product.isCheck = false
                    basketUseCase.removeOnceProduct(product)
                    AnimateProduct.getInstance().animate(product,
                        context.getString(R.string.deleted),
                        false, itemView.context)
                    buyButtonNew.setButtonType(false)
                    buyButtonNew.setQuantity(product.amount)
                    EventManager.getInstance().notifyThatProductAdded()
                } else {
                    product.amount = countProduct
                    buyButtonNew.setQuantity(product.amount)
                    basketUseCase.updateProductDB(product)
                    EventManager.getInstance().notifyTotalSumHasChanged()
                    EventManager.getInstance().notifyThatProductAdded()
                }
            }

        })

        basketButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Unlike the plus button, this check only blocks a stock of zero or less, because
                // adding puts the product's current amount into the basket.
                if (product.storageLeftovers != Double.MAX_VALUE) {
                    if (product.storageLeftovers <= 0) {
                        ShowAlert(object : ShowAlert.AlertCallback {
                            override fun onSuccess(answer: Boolean) {}
                        }).showAlertOk(itemView.context, "Нет в наличии")
                        return
                    }
                }

                val isCheckProduct: Boolean

                if (Constants.getInstance().isIiko()) {
                    // An empty iiko user id, an empty user number for Firebase and FrontPad, or a
                    // user id of 0 otherwise, means there is no user.
                    // The alert is shown and nothing is added.
                    isCheckProduct = preferencesManager.userIdIiko.isEmpty()
                } else if (Constants.getInstance().isFirebase || Constants.getInstance().isFrontPad) {
                    isCheckProduct = preferencesManager.userNumber.isEmpty()
                } else {
                    isCheckProduct = preferencesManager.userId == 0
                }

                // Without a user, EventManager is asked to show its alert, and neither the product
                // nor the basket changes.
                if (isCheckProduct) {
                    EventManager.getInstance().showAlert(false)
                } else {
                    EventManager.getInstance().eventToFabric()
                    // isCheck is set before addProduct, so the stored product is already marked as
                    // in the basket.
                    product.isCheck = true
                    basketUseCase.addProduct(product, true)

                    AnimateProduct.getInstance()
                        .animate(product, context.getString(R.string.added),
                            false, itemView.context)

                    EventManager.getInstance().notifyThatProductAdded()
                    buyButtonNew.setButtonType(true)
                    buyButtonNew.setQuantity(product.amount)
                }
            }
        })

        // The timer is hidden when there is no discount or the time left until endDate is
        // negative.
        if (!product.isDiscount || TimeParser.getMillisecondsBetween(product.endDate) < 0) {
            mCustomTimer.visibility = View.GONE
        } else {
            mCustomTimer.setTimer(product)

            mCustomTimer.setAlertCallback(
                object : CustomTimer.AlertCallback {
                    // When the timer's alert is confirmed, the product object is reset in memory
                    // to an amount of 1 and the rounded old price, without the discount. None of
                    // this is passed to basketUseCase here.
                    override fun onAlertIsOk() {
                        product.amount = 1
                        product.price = oldPriceNumber
                        product.isDiscount = false
                    }
                })
        }
    }
}
