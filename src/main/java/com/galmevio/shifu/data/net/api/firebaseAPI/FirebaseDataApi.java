/*
 * Reads the grouped-product settings from the Realtime Database once and returns them as a list.
 * The constructor has the app component fill databaseReference, and getGroupedProducts then
 * queries the settings/groupedProducts node through it.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.GroupedProducts;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FirebaseDataApi implements IFirebaseDataApi {

    @Inject DatabaseReference databaseReference;

    public FirebaseDataApi() {
        // Injection runs inside the constructor, so databaseReference is set before any call to
        // getGroupedProducts.
        App.getComponent().inject(this);
    }

    @Override
    public Single<List<GroupedProducts>> getGroupedProducts(){
        return RxFirebaseDatabase.observeSingleValueEvent(
                databaseReference.child("settings").child("groupedProducts"),
                snapshot -> {
                    List<GroupedProducts> groupedProducts = new ArrayList<>();
                    // Each child of the node becomes one GroupedProducts, in the snapshot's child
                    // order; a node with no children gives an empty list.
                    for (DataSnapshot group : snapshot.getChildren()) {
                        groupedProducts.add(group.getValue(GroupedProducts.class));
                    }
                    return groupedProducts;
                }
        ).toSingle();
    }
}
