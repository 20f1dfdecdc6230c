package com.galmevio.shifu.data.dbSQL;

import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem;

import io.reactivex.Single;

import java.util.List;

/**
 * Saved delivery addresses. Each Single works on an io thread and answers on the main thread.
 */
public interface ISaveAddressDataBase
{
    /**
     * A mutable list, oldest first.
     */
    Single<List<SaveAddressItem>> getSaveAddressList();

    /**
     * Stores the item as a new address.
     */
    Single<Boolean> saveAddress(SaveAddressItem item);

    /**
     * Writes the item over the stored address with its id.
     */
    Single<Boolean> updateAddress(SaveAddressItem item);

    Single<Boolean> deleteAddress(SaveAddressItem item);
}
