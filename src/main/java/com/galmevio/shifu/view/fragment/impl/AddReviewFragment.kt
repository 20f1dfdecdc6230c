/*
 * Screen where the user rates an item and writes a review, acting as the view for an
 * IAddReviewPresenter. Toolbar clicks are forwarded to the presenter. The fragment exposes
 * getRating and getComment for the presenter to read, and offers close, closeWithResult and two
 * message dialogs for it to call. The presenter is bound when the view is created and unbound when
 * it is destroyed. A finished review goes straight to the target fragment's onActivityResult
 * before the screen closes.
 */
package com.galmevio.shifu.view.fragment.impl

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.presenter.base.IAddReviewPresenter
import com.galmevio.shifu.presenter.contracts.IAddReviewContract
import com.galmevio.shifu.view.customView.FlexibleToolbar
import com.galmevio.shifu.view.customView.MaterialRatingBar

import javax.inject.Inject

import kotlin.math.roundToInt

class AddReviewFragment : Fragment(), FlexibleToolbar.OnToolbarEventObserver, IAddReviewContract {

    @Inject
    lateinit var mPresenter: IAddReviewPresenter

    @BindView(R.id.flexible_tool_bar)
    lateinit var mFlexibleToolbar: FlexibleToolbar
    @BindView(R.id.rating_bar)
    lateinit var mRatingBar: MaterialRatingBar
    @BindView(R.id.et_review)
    lateinit var mEtReview: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_review, container, false)
        // Injection must come before bindView below, since mPresenter is lateinit.
        App.getComponent().inject(this)
        // Views are bound before the toolbar setup that uses mFlexibleToolbar.
        ButterKnife.bind(this, view)

        mFlexibleToolbar.setImageStyle(
            R.drawable.ic_back_arrow,
            getString(R.string.fragment_add_review_title),
            getString(R.string.fragment_add_review_send)
        )
        mFlexibleToolbar.setOnToolbarEventObserver(this)

        // Bound only after the views are ready, so presenter calls into this view can reach them.
        mPresenter.bindView(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with bindView in onCreateView.
        mPresenter.unbindView()
    }

    // 1 is the back arrow, 2 is the send text button
    override fun onToolbarItemClick(eventType: Int) {
        // Any other event type is ignored.
        when (eventType) {
            1 -> mPresenter.onBtnCloseClick()
            2 -> mPresenter.onBtnAddReviewClick()
        }
    }

    override fun close() {
        // Hides the soft keyboard if something has focus, then leaves the screen through a back
        // press.
        if (activity != null && activity!!.currentFocus != null) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
        }
        activity?.onBackPressed()
    }

    override fun closeWithResult(review: Review) {
        // Requires a target fragment to have been set; otherwise the !! throws.
        val fragment = targetFragment!!
        val intent = Intent()
        intent.putExtra("review", review)
        // Called directly with request and result code 0, so the target receives the review, under
        // the "review" extra, synchronously rather than through framework result delivery.
        fragment.onActivityResult(0, 0, intent)
        close()
    }

    /**
     * Rounds the bar's value, so 3.5 becomes 4 and 2.4 becomes 2.
     */
    override fun getRating() = mRatingBar.rating.roundToInt()

    override fun getComment(): String = mEtReview.text.toString()

    override fun showRateItMsg() {
        // Skipped when detached, since the dialog needs an activity context.
        if (activity != null)
            AlertDialog.Builder(activity)
                .setMessage(R.string.fragment_add_review_msg_rate)
                .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showAddReviewMsg() {
        if (activity != null)
            AlertDialog.Builder(activity)
                .setMessage(R.string.fragment_add_review_msg_add_review)
                .setPositiveButton(android.R.string.ok, null).show()
    }

}
