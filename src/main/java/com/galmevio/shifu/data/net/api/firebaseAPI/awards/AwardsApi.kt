/*
 * Reads the shared "awards/info" record and per-user records under "awards/users" from the
 * injected DatabaseReference, and writes a user's record. The user path is keyed by
 * TextHelper.formatPhoneNumber(phone), so reads and writes for one phone resolve to the same node.
 * Every call returns a Single.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.awards

import com.google.firebase.database.DatabaseReference
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo
import com.galmevio.shifu.view.utils.TextHelper
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Single
import javax.inject.Inject

class AwardsApi : IAwardsApi {

    @Inject
    lateinit var databaseReference: DatabaseReference

    init {
        App.getComponent().inject(this)
    }

    override fun getInfo(): Single<AwardsInfo> {
        val reference = databaseReference.child("awards").child("info")

        return RxFirebaseDatabase.observeSingleValueEvent(reference, AwardsInfo::class.java).toSingle()
    }

    override fun getUserAwardsInfo(phone: String): Single<UserAwardsInfo> {
        // This path must match the one setUserAwardsInfo builds, so that a written record is found
        // again.
        val reference = databaseReference
                .child("awards")
                .child("users")
                .child(TextHelper.formatPhoneNumber(phone))
        return RxFirebaseDatabase.observeSingleValueEvent(reference, UserAwardsInfo::class.java).toSingle()
    }

    override fun setUserAwardsInfo(phone: String, userMedalsInfo: UserAwardsInfo): Single<UserAwardsInfo> {
        val reference = databaseReference
                .child("awards")
                .child("users")
                .child(TextHelper.formatPhoneNumber(phone))
        // setValue completes without a value, so the record passed in is emitted once the write
        // succeeds.
        return RxFirebaseDatabase.setValue(reference, userMedalsInfo)
                .toSingleDefault(userMedalsInfo)
    }
}
