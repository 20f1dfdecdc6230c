/*
 * Reads and writes product reviews under the "reviews_fb" node of an injected database reference,
 * with averages under "average_values" and individual reviews under "detailed_values/<productId>".
 * Reads convert each child snapshot to an entity and drop the ones that fail to convert. Writes
 * turn completion into true and any error into false, so callers never see the error itself.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.review

import com.google.firebase.database.DatabaseReference
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.AverageReviews
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class ReviewApi : IReviewApi {
    @Inject
    lateinit var databaseReference: DatabaseReference

    init {
        // This must run before any method uses the lateinit databaseReference, so the app
        // component must exist before a ReviewApi is constructed.
        App.getComponent().inject(this)
    }

    override val averageReviews: Single<Map<String, AverageReviews>> get() {
        var dbRef = databaseReference.child("reviews_fb")
            .child("average_values")

        // Children are keyed by product id
        return RxFirebaseDatabase.observeSingleValueEvent(dbRef) { dataSnapshot ->
            val map = HashMap<String, AverageReviews>()
            for (child in dataSnapshot.children) {
                val key = child.key
                val value = child.getValue(AverageReviews::class.java)
                // A child with no key, or one that does not convert to AverageReviews, is skipped
                // instead of failing the whole read.
                if (key != null && value != null) {
                    map[key] = value
                }
            }
            map.toMap()
        }.toSingle()
    }

    override fun getDetailedReviews(productId: String): Flowable<List<Review>> {
        var dbRef = databaseReference.child("reviews_fb")
            .child("detailed_values")
            .child(productId)

        // Unlike the one-shot averages read, this keeps emitting a fresh list each time the
        // product's reviews change.
        return RxFirebaseDatabase.observeValueEvent(dbRef) { dataSnapshot ->
            val list = mutableListOf<Review>()
            for (child in dataSnapshot.children) {
                child.getValue(Review::class.java)?.let { list.add(it) }
            }
            list
        }
    }

    override fun addReview(productId: String, review: Review): Single<Boolean> {
        // Each review is keyed by its timestamp, so two reviews of one product with the same
        // timestamp overwrite each other.
        var dbRef = databaseReference.child("reviews_fb")
            .child("detailed_values")
            .child(productId)
            .child(review.timestamp.toString())

        return RxFirebaseDatabase.setValue(dbRef, review).toSingleDefault(true).onErrorReturnItem(false)
    }

    override fun setAverageReview(productId: String, averageReviews: AverageReviews): Single<Boolean> {
        var dbRef = databaseReference.child("reviews_fb")
            .child("average_values")
            .child(productId)

        return RxFirebaseDatabase.setValue(dbRef, averageReviews).toSingleDefault(true).onErrorReturnItem(false)
    }
}
