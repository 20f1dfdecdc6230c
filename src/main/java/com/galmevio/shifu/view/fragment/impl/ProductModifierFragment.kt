/*
 * Shows a product's variants, its standalone modifiers and its modifier groups, and lets the user
 * change amounts and quantity before confirming. onCreateView restores the product from saved
 * state or arguments, wires the buy button and toolbar, and binds the presenter last. The
 * presenter then fills the screen through setProductVariants, setModifiers, setGroupModifiers,
 * setSum and setQuantity. Modifier rows are inflated on the RxJava io scheduler and added to
 * containers on the main thread, and the running chains are kept in two disposables that are
 * cancelled on rebuild and in onDestroyView. User edits write ProductModifier.amount directly and
 * then report the changed modifier to the presenter.
 */
package com.galmevio.shifu.view.fragment.impl

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.text.TextUtils

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.presenter.base.IProductModifierPresenter
import com.galmevio.shifu.presenter.contracts.ProductModifierContract
import com.galmevio.shifu.view.customView.BuyButtonView
import com.galmevio.shifu.view.utils.TextHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProductModifierFragment : Fragment(), ProductModifierContract {
    /**
     * Set by App.getComponent().inject(this) in onCreateView. Touching it before that call throws,
     * because it is lateinit.
     */
    @Inject
    lateinit var mPresenter: IProductModifierPresenter

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.rg_product_variants)
    lateinit var mRgProductVariants: RadioGroup

    @BindView(R.id.lv_group_modifiers_container)
    lateinit var mLvGroupModifiersContainer: ViewGroup

    @BindView(R.id.lv_modifiers_container)
    lateinit var mLvModifiersContainer: ViewGroup

    @BindView(R.id.tv_sum)
    lateinit var mTvSum: TextView

    @BindView(R.id.btn_add_to_basket)
    lateinit var mBuyButton: BuyButtonView

    /**
     * Read in onCreateView and written back in onSaveInstanceState, so a recreated fragment shows
     * the same product.
     */
    private var mProduct: Product? = null
    /**
     * Holds the chain that builds standalone modifier rows, so a later setModifiers call or
     * onDestroyView can cancel it while it is still adding views.
     */
    private var mModifiersDisposable: Disposable? = null
    private var mGroupModifiersDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_product_modifiers, container, false)
        // Injection and binding come before everything below, because the listeners and the
        // bindView call use mPresenter and the bound views.
        App.getComponent().inject(this)
        ButterKnife.bind(this, view)

        // Saved state wins over arguments. If neither bundle exists, this throws
        // IllegalArgumentException. If the key is absent, getParcelable yields null and
        // requireNotNull throws instead.
        mProduct = when {
            savedInstanceState != null -> savedInstanceState.getParcelable(ARG_PRODUCT)
            arguments != null -> arguments!!.getParcelable(ARG_PRODUCT)
            else -> throw IllegalArgumentException()
        }
        requireNotNull(mProduct)

        mBuyButton.setButtonType(true)
        val btnPlus = mBuyButton.rootView.findViewById<View>(R.id.buyPlus)
        val btnMinus = mBuyButton.rootView.findViewById<View>(R.id.butMinus)

        // The buy button's plus and minus only forward clicks to the presenter. The shown quantity
        // changes only when setQuantity is called.
        btnPlus.setOnClickListener { mPresenter.onBtnPlusClick() }
        btnMinus.setOnClickListener { mPresenter.onBtnMinusClick() }

        mToolbar.setNavigationIcon(R.drawable.arrow_back)
        mToolbar.setNavigationOnClickListener { activity?.finish() }

        mToolbar.inflateMenu(R.menu.fragment_product_modifiers_menu)

       mToolbar.setOnMenuItemClickListener {

            // Only the done item is consumed: it tells the presenter to add the product, returns
            // RESULT_OK to the activity and closes it. Every other item returns false for default
            // handling.
            if (it.itemId == R.id.menu_item_done) {
                mPresenter.onBtnAddClick()
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()

                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }

        // Called after all views and listeners are set up, so any presenter callback into the
        // setters below finds bound views.
        mPresenter.bindView(this, mProduct!!)

        return view
    }


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(ARG_PRODUCT, mProduct)

        super.onSaveInstanceState(outState)
    }

    /**
     * Disposing both chains stops pending main-thread steps from adding rows to containers of a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mModifiersDisposable?.dispose()
        mGroupModifiersDisposable?.dispose()
    }

    override fun showProductAddedMessage(product: Product) {}

    /**
     * Adds one radio button per variant, using the full variant name from TextHelper. The first
     * variant is checked and reported to the presenter, so a selection exists without a user
     * click.
     */
    override fun setProductVariants(productVariants: List<Product>) {
        val p = resources.getDimension(R.dimen.padding_item_group_modifier).toInt()

        for (i in productVariants.indices) {
            val product = productVariants[i]
            val radioButton = RadioButton(context)
            radioButton.text = TextHelper.getInstance()
                .createFullNameForProductVariant(context, product)
            radioButton.setPadding(p, p, p, p)
            // Selection is reported through a click listener, which programmatic setChecked does
            // not trigger. That is why the first variant is reported explicitly below.
            radioButton.setOnClickListener { mPresenter.onProductSelected(product) }
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            mRgProductVariants.addView(radioButton, params)

            // With exactly one variant, the radio circle and the padding set above are removed, so
            // the single choice reads as a plain label. It is still checked and reported.
            if (productVariants.size == 1) {
                radioButton.buttonDrawable = null
                radioButton.setPadding(0, 0, 0, 0)
            }

            if (i == 0) {
                radioButton.isChecked = true
                mPresenter.onProductSelected(product)
            }
        }
    }

    override fun setSum(sum: Double) {
        mTvSum.text = TextHelper.getInstance().formatDoubleToPriceString(sum)
    }

    override fun setQuantity(quantity: Int) {
        mBuyButton.setQuantity(quantity)
    }

    /**
     * Clears the container and cancels any earlier build before rebuilding one row per modifier.
     * Without this, rows from a previous call could still arrive and mix with the new ones.
     */
    override fun setModifiers(productModifiers: List<ProductModifier>) {
        val layoutInflater = LayoutInflater.from(context)

        mLvModifiersContainer.removeAllViews()
        mModifiersDisposable?.dispose()

        // For each modifier, inflation and listener wiring run in flatMap on the io scheduler. The
        // checkbox state is set on the main thread, and the subscriber adds the finished row to
        // the container on the main thread.
        mModifiersDisposable =
            Observable.fromIterable(productModifiers)
                .subscribeOn(Schedulers.io())
                .flatMap { modifier ->
                    val mod =
                        layoutInflater.inflate(R.layout.item_product_modifier, null, false)
                    val tvModName = mod.findViewById<TextView>(R.id.tv_name)
                    val ckbModifierEnabled = mod.findViewById<CheckBox>(R.id.checkbox)
                    val tvAmount = mod.findViewById<TextView>(R.id.tv_amount)
                    val btnMinus = mod.findViewById<ImageView>(R.id.btn_minus)
                    val btnPlus = mod.findViewById<ImageView>(R.id.btn_plus)
                    val amountContainer = mod.findViewById<View>(R.id.amount_container)
                    // A positive price is shown in parentheses with the currency string, for
                    // example name plus " (" plus the formatted 1.5 plus the currency plus ")". A
                    // price of 0 or below shows the name alone.
                    val modName = if (modifier.price > 0) modifier.name + " (" + TextHelper.getInstance().formatDoubleToPriceString(
                        modifier.price
                    ) + getString(R.string.currency) + ")" else modifier.name
                    tvModName.text = modName
                    // A row click on a non-required modifier toggles between 0 and 1 whatever the
                    // earlier amount. For example, a checked row at amount 3 drops straight to 0.
                    // Clicks on required modifiers do nothing.
                    mod.setOnClickListener {
                        if (!modifier.required) {
                            if (ckbModifierEnabled.isChecked) {
                                ckbModifierEnabled.isChecked = false
                                modifier.amount = 0
                                mPresenter.onModifierAmountChanged(modifier)
                            } else {
                                ckbModifierEnabled.isChecked = true
                                modifier.amount = 1
                                mPresenter.onModifierAmountChanged(modifier)
                            }
                            tvAmount.text = modifier.amount.toString()
                        }
                    }

                    // A required modifier gets a disabled checkbox and its amount raised to at
                    // least 1. That raise is written to the model only; the presenter is not told
                    // here.
                    if (modifier.required) {
                        ckbModifierEnabled.isEnabled = false
                        if (modifier.amount < 1) {
                            modifier.amount = 1
                        }
                    }
                    // With maxAmount 1, the counter is hidden, so only the checkbox and row clicks
                    // change the amount.
                    if (modifier.maxAmount == 1) {
                        amountContainer.visibility = View.GONE
                    }

                    ckbModifierEnabled.setOnClickListener {
                        if (ckbModifierEnabled.isChecked) {
                            modifier.amount = 1
                            mPresenter.onModifierAmountChanged(modifier)
                        } else {
                            modifier.amount = 0
                            mPresenter.onModifierAmountChanged(modifier)
                        }
                        tvAmount.text = modifier.amount.toString()
                    }

                    // Decrements only while the amount is above minAmount. With minAmount 0,
                    // amount 1 goes to 0 and unchecks the box. With minAmount 1, the amount stops
                    // at 1.
                    btnMinus.setOnClickListener {
                        if (modifier.amount > modifier.minAmount) {
                            --modifier.amount
                            if (modifier.amount == 0) {
                                ckbModifierEnabled.isChecked = false
                            }
                            tvAmount.text = modifier.amount.toString()
                            mPresenter.onModifierAmountChanged(modifier)
                        }
                    }
                    btnPlus.setOnClickListener {
                        // A maxAmount of 0 means no upper bound. Otherwise plus stops at
                        // maxAmount, for example at 2 when maxAmount is 2. Any increase also
                        // checks the box.
                        if (modifier.amount < modifier.maxAmount || modifier.maxAmount == 0) {
                            ++modifier.amount
                            if (!ckbModifierEnabled.isChecked) {
                                ckbModifierEnabled.isChecked = true
                            }
                            tvAmount.text = modifier.amount.toString()
                            mPresenter.onModifierAmountChanged(modifier)
                        }
                    }

                    tvAmount.text = modifier.amount.toString()

                    // The initial check state comes from the amount after the required-minimum
                    // step above, so a required modifier raised to 1 starts checked.
                    Observable.just(mod.findViewById<CheckBox>(R.id.checkbox))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { checkBox -> checkBox.isChecked = modifier.amount > 0 }
                        .map { mod }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view ->
                    val parent = view?.parent
                    // If the row already has a parent, that whole parent is cleared before the row
                    // is added here. Freshly inflated rows have no parent, so this branch is
                    // skipped for them.
                    if (parent != null)
                        (parent as ViewGroup).removeAllViews()
                    mLvModifiersContainer.addView(view)
                }
    }

    /**
     * Builds one block per group. A group with maxAmount 1 gets single-choice radio buttons in the
     * radio container. Any other group gets counter rows in the checkbox container.
     */
    override fun setGroupModifiers(productGroupModifiers: List<ProductGroupModifier>) {
        val layoutInflater = LayoutInflater.from(context)
        mLvGroupModifiersContainer.removeAllViews()
        mGroupModifiersDisposable?.dispose()

        val p = context!!.resources.getDimension(R.dimen.padding_item_group_modifier)
            .toInt()
        val groupChildLayoutParams = ViewGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )
        // Each group block is inflated on io and added to the screen on main. Its children are
        // then built on io, each added on main, and finally given their initial checked state.
        mGroupModifiersDisposable =
            Observable.fromIterable(productGroupModifiers)
                .subscribeOn(Schedulers.io())
                .flatMap { gm ->
                    val groupModifier =
                        layoutInflater.inflate(R.layout.item_product_group_modifier, null, false)
                    val tvModifierGroup = groupModifier.findViewById<TextView>(R.id.tv_group_name)

                    // A null or empty group name hides the header instead of showing blank text.
                    if (TextUtils.isEmpty(gm.name))
                        tvModifierGroup.visibility = View.GONE
                    else
                        tvModifierGroup.text = gm.name

                    // This choice must match the child type picked below: radios go into
                    // rg_modifiers_container and counter rows into ckb_modifiers_container.
                    val container = if (gm.maxAmount == 1)
                        groupModifier.findViewById<LinearLayout>(R.id.rg_modifiers_container)
                    else
                        groupModifier.findViewById<LinearLayout>(R.id.ckb_modifiers_container)

                    Observable.just(groupModifier)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            val parent = groupModifier.parent
                            if (parent != null)
                                (parent as ViewGroup).removeAllViews()
                            mLvGroupModifiersContainer.addView(groupModifier)
                        }
                        .observeOn(Schedulers.io())
                        .flatMap {
                            // Children are walked by index so each built view stays paired with
                            // its modifier for the checked-state step.
                            Observable.fromIterable(0 until gm.modifiers.size)
                                .flatMap { i ->
                                    val modifier = gm.modifiers[i]
                                    if (gm.maxAmount != 1) {
                                        Observable.just(
                                            createGroupModifierChildItem(
                                                modifier,
                                                gm,
                                                layoutInflater
                                            )
                                        )
                                    } else {
                                        Observable.just<View>(
                                            createGroupModifierChildRadioItem(
                                                modifier,
                                                gm
                                            )
                                        )
                                            .doOnNext {
                                                // Only radio children get the shared padding p;
                                                // counter rows keep the padding from their layout.
                                                it.setPadding(
                                                    p,
                                                    p,
                                                    p,
                                                    p
                                                )
                                            }
                                    }
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnNext { child ->
                                            val parent = child.parent
                                            if (parent != null)
                                                (parent as ViewGroup).removeAllViews()
                                            container.addView(child, groupChildLayoutParams)
                                        }
                                        .map { child ->
                                            if (gm.maxAmount != 1)
                                                child.findViewById<CompoundButton>(R.id.checkbox)
                                            else
                                                child as CompoundButton
                                        }
                                        .doOnNext { childCheckBox ->
                                            if (modifier.amount > 0)
                                                childCheckBox.isChecked = true
                                        }
                                }
                        }
                }
                .subscribe()
    }

    /**
     * Builds a counter row like those in setModifiers, but every increase also respects the
     * group's combined limit. All changes are reported through onChildModifierSelected together
     * with the group.
     */
    private fun createGroupModifierChildItem(modifier: ProductModifier, groupModifier: ProductGroupModifier, layoutInflater: LayoutInflater): View {
        val mod = layoutInflater.inflate(R.layout.item_product_modifier, null, false)
        val tvModName = mod.findViewById<TextView>(R.id.tv_name)
        val ckbModifierEnabled = mod.findViewById<CheckBox>(R.id.checkbox)
        val tvAmount = mod.findViewById<TextView>(R.id.tv_amount)
        val btnMinus = mod.findViewById<ImageView>(R.id.btn_minus)
        val btnPlus = mod.findViewById<ImageView>(R.id.btn_plus)
        val amountContainer = mod.findViewById<View>(R.id.amount_container)
        val modName = if (modifier.price > 0) modifier.name + " (" + TextHelper.getInstance().formatDoubleToPriceString(
            modifier.price
        ) + getString(R.string.currency) + ")" else modifier.name
        tvModName.text = modName
        mod.setOnClickListener {
            // The group total is the sum of all children's amounts. For example, amounts 1, 2 and
            // 0 give 3, and with group maxAmount 3 this click is ignored.
            val currentAmount =
                groupModifier.modifiers.map { pm -> pm.amount }
                    .sum()
            // Required children and a full group ignore row clicks, in both directions. While the
            // total is below maxAmount, or maxAmount is 0 (no limit), a click toggles the child
            // between 0 and 1.
            if (!modifier.required && (currentAmount < groupModifier.maxAmount || groupModifier.maxAmount == 0)) {
                if (ckbModifierEnabled.isChecked) {
                    ckbModifierEnabled.isChecked = false
                    modifier.amount = 0
                    mPresenter.onChildModifierSelected(groupModifier, modifier)
                } else {
                    ckbModifierEnabled.isChecked = true
                    modifier.amount = 1
                    mPresenter.onChildModifierSelected(groupModifier, modifier)
                }
                tvAmount.text = modifier.amount.toString()
            }
        }
        // Unlike setModifiers, a required child only gets a disabled checkbox; its amount is not
        // raised to 1 here.
        if (modifier.required)
            ckbModifierEnabled.isEnabled = false
        if (modifier.maxAmount == 1)
            amountContainer.visibility = View.GONE
        ckbModifierEnabled.setOnClickListener {
            if (ckbModifierEnabled.isChecked) {
                val currentAmount =
                    groupModifier.modifiers.map { pm -> pm.amount }
                        .sum()
                // Checking is refused when the group total has already reached a maxAmount other
                // than 0 (no limit). In that case the checkbox is reverted to unchecked and the
                // amount stays unchanged.
                if (currentAmount < groupModifier.maxAmount || groupModifier.maxAmount == 0) {
                    modifier.amount = 1
                    mPresenter.onChildModifierSelected(groupModifier, modifier)
                } else
                    ckbModifierEnabled.isChecked = false
            } else {
                modifier.amount = 0
                mPresenter.onChildModifierSelected(groupModifier, modifier)
            }
            tvAmount.text = modifier.amount.toString()
        }
        // Decreasing has no group check and is limited only by the child's own minAmount.
        btnMinus.setOnClickListener {
            if (modifier.amount > modifier.minAmount) {
                --modifier.amount
                if (modifier.amount == 0) ckbModifierEnabled.isChecked = false
                tvAmount.text = modifier.amount.toString()
                mPresenter.onChildModifierSelected(groupModifier, modifier)
            }
        }
        btnPlus.setOnClickListener {
            val currentAmount =
                groupModifier.modifiers.map { pm -> pm.amount }
                    .sum()
            // Both limits must allow the step. A child with maxAmount 2 at amount 2 is blocked
            // even when the group total is below the group maxAmount. A group total equal to a
            // nonzero group maxAmount also blocks.
            if ((modifier.maxAmount == 0 || modifier.amount < modifier.maxAmount)
                && (currentAmount < groupModifier.maxAmount || groupModifier.maxAmount == 0)
            ) {
                ++modifier.amount
                if (!ckbModifierEnabled.isChecked) ckbModifierEnabled.isChecked = true
                tvAmount.text = modifier.amount.toString()
                mPresenter.onChildModifierSelected(groupModifier, modifier)
            }
        }
        tvAmount.text = modifier.amount.toString()
        return mod

    }

    /**
     * The radio label follows the same price rule as the counter rows. A click only reports the
     * group and modifier to the presenter; this method never changes modifier.amount itself.
     */
    private fun createGroupModifierChildRadioItem(modifier: ProductModifier, groupModifier: ProductGroupModifier): RadioButton {
        val radio = RadioButton(context)
        val modName = if (modifier.price > 0) modifier.name + " (" + TextHelper.getInstance().formatDoubleToPriceString(
            modifier.price
        ) + getString(R.string.currency) + ")" else modifier.name
        radio.text = modName
        radio.setOnClickListener {
            mPresenter.onChildModifierSelected(
                groupModifier,
                modifier
            )
        }

        return radio
    }

    companion object {
        private const val ARG_PRODUCT = "product"

        /**
         * Stores the product under ARG_PRODUCT, which is the arguments key onCreateView reads when
         * there is no saved state.
         */
        fun newInstance(product: Product): ProductModifierFragment {
            val args = Bundle()
            args.putParcelable(ARG_PRODUCT, product)
            val fragment = ProductModifierFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
