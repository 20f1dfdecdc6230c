/*
 * Static awards helper with a private constructor; calculateAwards returns the same UserAwardsInfo
 * instance it receives, without reading the awards info or the order list.
 */
package com.galmevio.shifu.data.utils;

import androidx.annotation.NonNull;

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;

import java.util.List;

public class AwardsUtil {
	private AwardsUtil() {
	}
	
	@NonNull
	public static UserAwardsInfo calculateAwards(@NonNull AwardsInfo awardsInfo, @NonNull UserAwardsInfo userAwardsInfo, @NonNull List<MyOrdersParentModel> list){
		return userAwardsInfo;
	}
}
