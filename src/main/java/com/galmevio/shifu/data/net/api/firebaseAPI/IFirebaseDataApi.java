/*
 * Declares one read: the grouped-product settings, delivered once as a list through a Single.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI;

import com.galmevio.shifu.data.net.api.firebaseAPI.responces.GroupedProducts;

import io.reactivex.Single;

import java.util.List;

public interface IFirebaseDataApi {
    Single<List<GroupedProducts>> getGroupedProducts();
}
