/*
 * Stores wished product ids in the wish_list table, one row per id. Writes and reads run on the
 * calling thread, each through the shared DBHelper. getPurchase answers whether one id is wished
 * without loading the whole list.
 */
package com.galmevio.shifu.data.dbSQL.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galmevio.shifu.domain.model.shifu.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the products the user marked as wished.
 */
public class WishListDataBase
{
    private final DBHelper mDbHelper;

    public WishListDataBase(DBHelper dbHelper)
    {
        mDbHelper = dbHelper;
    }

    public void addProduct(Product product)
    {
        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_PRODUCT_ID, product.getIdProduct());
        // Product id is the table's key, and CONFLICT_IGNORE makes adding a product that is
        // already wished a no-op instead of an error.
        mDbHelper.getWritableDatabase().insertWithOnConflict(DBHelper.TABLE_WISH_LIST, null, values,
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeProductFromDB(Product product)
    {
        mDbHelper.getWritableDatabase().delete(DBHelper.TABLE_WISH_LIST,
                DBHelper.COLUMN_PRODUCT_ID + " = ?", new String[]{product.getIdProduct()});
    }

    public void clearSignOutWishList()
    {
        // A null where clause matches every row, so this empties the wish list.
        mDbHelper.getWritableDatabase().delete(DBHelper.TABLE_WISH_LIST, null, null);
    }

    /**
     * The wished product ids.
     */
    public List<String> getProductList()
    {
        List<String> ids = new ArrayList<>();
        // No order is requested, so the ids come back in whatever order SQLite returns them.
        try (Cursor cursor = mDbHelper.getReadableDatabase().query(DBHelper.TABLE_WISH_LIST,
                new String[]{DBHelper.COLUMN_PRODUCT_ID}, null, null, null, null, null))
        {
            while (cursor.moveToNext())
            {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    /**
     * The reads SplashLoadingPresenter makes through purchaseDao().
     */
    public WishListDataBase purchaseDao()
    {
        return this;
    }

    /**
     * The stored id, or null when the product is not in the wish list.
     */
    public String getPurchase(String idProduct)
    {
        try (Cursor cursor = mDbHelper.getReadableDatabase().query(DBHelper.TABLE_WISH_LIST,
                new String[]{DBHelper.COLUMN_PRODUCT_ID}, DBHelper.COLUMN_PRODUCT_ID + " = ?",
                new String[]{idProduct}, null, null, null))
        {
            // moveToFirst is false on an empty result, which gives null for a product that is not
            // wished.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
