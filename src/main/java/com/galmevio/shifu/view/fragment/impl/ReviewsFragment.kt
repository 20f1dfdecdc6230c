/*
 * Shows a product's reviews and lets the user add one, with IReviewsPresenter doing the loading
 * and making the decisions. onCreateView injects, sets up the toolbar, five per-star rows and the
 * list, and then binds the presenter. The presenter answers through the IReviewsContract methods:
 * progress, average, per-star percentage, list, login prompt, add screen and error. Toolbar taps
 * go to the presenter. To add a review, the fragment hides itself under AddReviewFragment and
 * passes the returned review to onReviewAdded. onDestroyView unbinds the presenter.
 */
package com.galmevio.shifu.view.fragment.impl

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.presenter.base.IReviewsPresenter
import com.galmevio.shifu.presenter.contracts.IReviewsContract
import com.galmevio.shifu.view.activity.impl.LogInActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.customView.FlexibleToolbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Reviews of one product (the "product_id" extra of ReviewsActivity, whose layout declares this
 * fragment): average, share of each star rating and the list. A review written in
 * AddReviewFragment comes back through onActivityResult under "review".
 */
class ReviewsFragment : Fragment(), IReviewsContract, FlexibleToolbar.OnToolbarEventObserver {

    /**
     * Filled in by App.getComponent().inject in onCreateView, before bindView uses it.
     */
    @Inject
    lateinit var mPresenter: IReviewsPresenter

    private lateinit var mProgress: ProgressBar
    private lateinit var mTvRating: TextView
    private lateinit var mRatingBar: AppCompatRatingBar
    private lateinit var mTvReviewsCount: TextView
    private lateinit var mPercents: LinearLayout
    /**
     * The adapter belongs to the fragment instance, not to its view, so it survives a view rebuild
     * and is attached to each new RecyclerView.
     */
    private val mAdapter = ReviewsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reviews, container, false)
        // Injection comes before bindView below, which needs mPresenter.
        App.getComponent().inject(this)

        val toolbar: FlexibleToolbar = view.findViewById(R.id.flexible_tool_bar)
        toolbar.setImageStyle(R.drawable.ic_back_arrow, getString(R.string.reviews_title), getString(R.string.reviews_add))
        toolbar.setOnToolbarEventObserver(this)

        mProgress = view.findViewById(R.id.progress)
        mTvRating = view.findViewById(R.id.tv_rating)
        mRatingBar = view.findViewById(R.id.rating_bar)
        mTvReviewsCount = view.findViewById(R.id.tv_reviews_count)
        // Shows 0 until showReviews reports the size of the list.
        mTvReviewsCount.text = getString(R.string.reviews_count, 0)
        mPercents = view.findViewById(R.id.rating_percents)
        // One row per star rating, 5 stars first; showRatingPercent finds the row by its tag.
        for (stars in 5 downTo 1) {
            val row = inflater.inflate(R.layout.item_rating_percent, mPercents, false)
            // The tag is an Int, so showRatingPercent must look it up with an Int: rating 3 finds
            // the third row added (5, 4, 3).
            row.tag = stars
            row.findViewById<TextView>(R.id.stars).text = stars.toString()
            mPercents.addView(row)
        }
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = mAdapter

        // With no extra, the presenter receives an empty id instead of null.
        val productId = requireActivity().intent.getStringExtra("product_id") ?: ""
        // Bound last, so every view the contract methods touch already exists.
        mPresenter.bindView(this, productId)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unbindView()
    }

    override fun onToolbarItemClick(eventType: Int) {
        when (eventType) {
            // Both toolbar buttons are passed to the presenter, which chooses the response; other
            // event types are ignored.
            FlexibleToolbar.HOME_BUTTON_CLICKED -> mPresenter.onBtnCloseClick()
            FlexibleToolbar.RIGHT_BUTTON_CLICKED -> mPresenter.onBtnAddReviewClick()
        }
    }

    /**
     * AddReviewFragment calls this directly with the written review.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Missing data, or anything under "review" that is not a Review, ends here without telling
        // the presenter. Neither the request code nor the result code is checked.
        val review = data?.extras?.get("review") as? Review ?: return
        mPresenter.onReviewAdded(review)
    }

    override fun showProgress() {
        mProgress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgress.visibility = View.GONE
    }

    override fun showRatingPercent(percent: Double, rating: Int) {
        // A rating outside 1..5 matches no row and is ignored.
        val row = mPercents.findViewWithTag<View>(rating) ?: return
        // The percentage is truncated, not rounded: 66.7 shows as 66 on both the bar and the
        // label.
        row.findViewById<ProgressBar>(R.id.progress_percent).progress = percent.toInt()
        row.findViewById<TextView>(R.id.percent).text = getString(R.string.reviews_percent, percent.toInt())
    }

    override fun showAverageValue(value: Double) {
        // One decimal in the device locale, e.g. 4.26 shows as "4.3"; the bar takes the exact
        // value.
        mTvRating.text = String.format(Locale.getDefault(), "%.1f", value)
        mRatingBar.rating = value.toFloat()
    }

    override fun showReviews(reviews: List<Review>) {
        // The count is the size of the list given, e.g. 12 reviews fill reviews_count with 12.
        mTvReviewsCount.text = getString(R.string.reviews_count, reviews.size)
        mAdapter.setItems(reviews)
    }

    override fun close() {
        // Finishes the whole host activity, not just this fragment.
        activity?.finish()
    }

    override fun showNeedLoginMsg() {
        // Without an attached activity the prompt is skipped. Cancel only dismisses it; only OK
        // opens sign-in.
        val activity = activity ?: return
        AlertDialog.Builder(activity)
                .setMessage(R.string.please_authorization)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16)
                    startActivity(Intent(activity, LogInActivity::class.java))
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    @Suppress("DEPRECATION")
    override fun showAddReview() {
        // A new AddReviewFragment is made each time. Its request code 0 is not checked in
        // onActivityResult.
        val addReviewFragment = AddReviewFragment()
        // AddReviewFragment returns the review to its target fragment.
        addReviewFragment.setTargetFragment(this, 0)
        // This fragment is only hidden, so it keeps its presenter to receive the review; Back
        // (AddReviewFragment.close) shows it again.
        parentFragmentManager.beginTransaction()
                .hide(this)
                .add(android.R.id.content, addReviewFragment)
                .addToBackStack(null)
                .commit()
    }

    override fun showErrorAddingReview() {
        // Shown only while the fragment is attached; otherwise the error is dropped.
        val activity = activity ?: return
        AlertDialog.Builder(activity)
                .setMessage(R.string.reviews_add_error)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    private class ReviewsAdapter : RecyclerView.Adapter<ReviewsAdapter.Holder>() {

        /**
         * Keeps its own copy of the items, so later changes to the caller's list do not reach the
         * adapter until setItems runs again.
         */
        private val mItems = ArrayList<Review>()
        /**
         * One formatter per adapter. It is used only from onBindViewHolder on the main thread,
         * because SimpleDateFormat is not thread-safe.
         */
        private val mDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        fun setItems(items: List<Review>) {
            mItems.clear()
            mItems.addAll(items)
            // Redraws every row; no per-item diff is done.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
                Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val review = mItems[position]
            holder.name.text = review.name
            // The timestamp is in seconds.
            holder.date.text = mDateFormat.format(Date(review.timestamp * 1000))
            holder.rating.rating = review.rating.toFloat()
            holder.text.text = review.textReview
            // A null or empty text hides the view, and every bind sets visibility again, so a
            // recycled row that once had text is reset.
            holder.text.visibility = if (review.textReview.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        override fun getItemCount(): Int = mItems.size

        /**
         * Finds the four views once per row view, so binding does not search for them again.
         */
        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val name: TextView = itemView.findViewById(R.id.name)
            val date: TextView = itemView.findViewById(R.id.date)
            val rating: AppCompatRatingBar = itemView.findViewById(R.id.rating_bar)
            val text: TextView = itemView.findViewById(R.id.text)
        }
    }
}
