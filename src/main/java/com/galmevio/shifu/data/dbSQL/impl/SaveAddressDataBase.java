/*
 * Implements the saved-address store over the saved_address table. Each query or write is wrapped
 * in onIo, so it runs only on subscription, on an io thread, and answers on the main thread.
 * Writes report success as a Boolean: a returned row id for saves, and at least one affected row
 * for updates and deletes, both matched by the item's id.
 */
package com.galmevio.shifu.data.dbSQL.impl;

import android.content.ContentValues;
import android.database.Cursor;

import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase;
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SaveAddressDataBase implements ISaveAddressDataBase
{
    private final DBHelper mDbHelper;

    public SaveAddressDataBase(DBHelper dbHelper)
    {
        mDbHelper = dbHelper;
    }

    @Override
    public Single<List<SaveAddressItem>> getSaveAddressList()
    {
        // The lambda runs only on subscription, so each subscription repeats the query.
        return onIo(() -> {
            List<SaveAddressItem> items = new ArrayList<>();
            // Sorting by the autoincrement id gives oldest first.
            try (Cursor cursor = mDbHelper.getReadableDatabase().query(DBHelper.TABLE_SAVED_ADDRESS,
                    new String[]{DBHelper.COLUMN_ID, DBHelper.COLUMN_STREET, DBHelper.COLUMN_HOME,
                            DBHelper.COLUMN_ENTRANCE, DBHelper.COLUMN_FLOOR, DBHelper.COLUMN_APARTMENT},
                    null, null, null, null, DBHelper.COLUMN_ID))
            {
                while (cursor.moveToNext())
                {
                    items.add(new SaveAddressItem(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4), cursor.getString(5)));
                }
            }
            return items;
        });
    }

    @Override
    public Single<Boolean> saveAddress(SaveAddressItem item)
    {
        // insertOrThrow throws on a database error instead of returning -1, so a failure reaches
        // the subscriber as onError, not as false.
        return onIo(() -> mDbHelper.getWritableDatabase()
                .insertOrThrow(DBHelper.TABLE_SAVED_ADDRESS, null, valuesOf(item)) != -1);
    }

    @Override
    public Single<Boolean> updateAddress(SaveAddressItem item)
    {
        // An item still at id 0 matches no row, so the result is false.
        return onIo(() -> mDbHelper.getWritableDatabase().update(DBHelper.TABLE_SAVED_ADDRESS, valuesOf(item),
                DBHelper.COLUMN_ID + " = ?", new String[]{String.valueOf(item.getId())}) > 0);
    }

    @Override
    public Single<Boolean> deleteAddress(SaveAddressItem item)
    {
        return onIo(() -> mDbHelper.getWritableDatabase().delete(DBHelper.TABLE_SAVED_ADDRESS,
                DBHelper.COLUMN_ID + " = ?", new String[]{String.valueOf(item.getId())}) > 0);
    }

    /**
     * The id is left out, so an insert gets a fresh autoincrement id and an update never changes a
     * row's id.
     */
    private ContentValues valuesOf(SaveAddressItem item)
    {
        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_STREET, item.getStreet());
        values.put(DBHelper.COLUMN_HOME, item.getHome());
        values.put(DBHelper.COLUMN_ENTRANCE, item.getEntrance());
        values.put(DBHelper.COLUMN_FLOOR, item.getFloor());
        values.put(DBHelper.COLUMN_APARTMENT, item.getNumberApartment());
        return values;
    }

    /**
     * fromCallable puts off the work until subscription and turns a thrown exception into onError.
     */
    private static <T> Single<T> onIo(Callable<T> callable)
    {
        return Single.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
