/*
 * Contract for a backend data source: products arrive as a stream of single items, while order
 * history, user lookup, existence check, creation, update, street lists per city and order posting
 * are one-shot Single calls. All parameters are annotated @NonNull.
 */
package com.galmevio.shifu.data.repository.base;

import androidx.annotation.NonNull;

import com.galmevio.shifu.domain.model.shifu.PostOrderData;
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface IDataRepository {

  Observable<Product> getProducts();
  Single<List<MyOrdersParentModel>> getMyOrders(@NonNull String number);
  Single<Boolean> isUserExists(@NonNull String phone);
  Single<List<String>> getStreets(@NonNull String city);
  Single<User> getUser(@NonNull String phone);
  Single<Boolean> updateUser(@NonNull User user);
  Single<Boolean> createUser(@NonNull User user);
  Single<PostOrderResponse> postOrder(@NonNull PostOrderData orderData);
}
