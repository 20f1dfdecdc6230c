/*
 * Shows the five bonus levels as BonusLevelView rows and marks the ones the user has reached.
 * onCreateView inflates the layout, injects the presenter, collects the rows and then binds itself
 * to the presenter, which drives the screen through showBonusLevel and close. Row i is always
 * paired with BonusLevels.values()[i], so the layout order and the enum order must match. Resource
 * IDs are resolved by private Int extensions that read the context saved in onCreateView.
 */
package com.galmevio.shifu.view.fragment.impl

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.presenter.base.IBonusLevelsPresenter
import com.galmevio.shifu.presenter.contracts.BonusLevelsContract
import com.galmevio.shifu.view.customView.BonusLevelView
import com.galmevio.shifu.view.utils.constants.BonusLevels
import javax.inject.Inject

class BonusLevelsFragment2 : Fragment(), BonusLevelsContract {

    @BindView(R.id.items_container)
    lateinit var itemsContainer: ViewGroup

    @Inject
    lateinit var presenter: IBonusLevelsPresenter

    private lateinit var ctx: Context
    /**
     * Filled once in onCreateView with the direct children of itemsContainer that are
     * BonusLevelView; other children and nested views are skipped.
     */
    private val bonusLevelItems = ArrayList<BonusLevelView>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bonus_levels, null, false)
        App.getComponent().inject(this)
        ButterKnife.bind(this, view)

        for (i in 0 until itemsContainer.childCount) {
            val item = itemsContainer.getChildAt(i)
            if (item is BonusLevelView)
                bonusLevelItems.add(item)
        }
        ctx = view.context
        // Bound last so that the item list and ctx are ready if the presenter calls showBonusLevel
        // during binding.
        presenter.bindView(this)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView()
    }

    override fun close() {
        activity?.onBackPressed()
    }

    override fun showBonusLevel(bonusPercent: Double) {
        // Both counts must be exactly five; any other count throws before a row is touched.
        if (BonusLevels.values().size != 5 || bonusLevelItems.size != 5) {
            throw IllegalArgumentException()
        }

        // The chosen level is the last one reached before the first level whose threshold is not met
        var chosenLevel = BonusLevels.LEVEL_1
        // Levels are walked in declared order, so with thresholds of 0, 10 and 20 and a percent of
        // 15 the loop keeps the second level and stops at the third; below the first threshold
        // LEVEL_1 stays chosen.
        for (level in BonusLevels.values()) {
            if (bonusPercent < level.PERCENT_RES.getInteger())
                break
            chosenLevel = level
        }


        for (i in 0 until bonusLevelItems.size) {
            val bonusLevel = BonusLevels.values()[i]
            bonusLevelItems[i].run {
                setImgLevel(bonusLevel.IMAGE_RES.getDrawable())
                setImgSelected(bonusLevel.IMAGE_SELECTED_RES.getDrawable())
                setImgLocked(R.drawable.bonus_level_locked.getDrawable())
                setName(bonusLevel.NAME_RES.getString(ctx))
                setDescription(R.string.bonus_level_description.getString(ctx,
                        bonusLevel.SUM_RES.getString(ctx),
                        R.string.currency.getString(ctx),
                        bonusLevel.PERCENT_RES.getString(ctx)))

                // Locking is decided for each level against its own threshold, independent of
                // where the loop above stopped.
                setLocked(bonusPercent < bonusLevel.PERCENT_RES.getInteger())
                isSelected = (chosenLevel == bonusLevel)
            }
        }

    }


    @OnClick(R.id.btn_back)
    fun onBtnBack() {
        presenter.onBtnCloseClick()
    }


    private fun Int.getDrawable(): Drawable {
        return ctx.resources.getDrawable(this)
    }


    private fun Int.getInteger(): Int {
        return ctx.resources.getInteger(this)
    }


    /**
     * Calls the plain getString when no format arguments are given; the ctx parameter shadows the
     * field.
     */
    private fun Int.getString(ctx: Context, vararg formatArgs: Any): String {
        return if (formatArgs.isEmpty()) ctx.getString(this) else ctx.getString(this, *formatArgs)
    }


}
