/*
 * Keeps basket lines in the basket table, keyed by product id together with the product's
 * modifiers as JSON built by modifiersOf. addProduct and updateProductInDB both go through
 * writeProduct. It updates the line that matches that key and inserts one only when none matched,
 * so adding the same configuration again overwrites its count instead of adding a second line.
 * removeProductFromDB rebuilds the same JSON to find the line. Reads decode the JSON back into
 * ModifierItem lists. Every call runs on the calling thread.
 */
package com.galmevio.shifu.data.dbSQL.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galmevio.shifu.data.dbSQL.dbObject.BasketItem;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The basket kept between runs. A line is known by its product id and the amounts of its
 * modifiers, so one product chosen with different modifiers makes separate lines.
 */
public class BasketDataBase
{
    /**
     * Gson needs this full generic type to read the JSON back as ModifierItem objects instead of
     * generic maps.
     */
    private static final Type MODIFIERS_TYPE = new TypeToken<List<BasketItem.ModifierItem>>() {}.getType();

    private final DBHelper mDbHelper;
    private final Gson mGson = new Gson();

    public BasketDataBase(DBHelper dbHelper)
    {
        mDbHelper = dbHelper;
    }

    public void addProduct(Product product)
    {
        writeProduct(product);
    }

    public void updateProductInDB(Product product)
    {
        writeProduct(product);
    }

    public void removeProductFromDB(Product product)
    {
        // Matches the exact JSON text. A product whose modifier amounts changed since it was
        // stored finds no line, and nothing is deleted.
        mDbHelper.getWritableDatabase().delete(DBHelper.TABLE_BASKET,
                DBHelper.COLUMN_PRODUCT_ID + " = ? AND " + DBHelper.COLUMN_MODIFIERS + " = ?",
                new String[]{product.getIdProduct(), modifiersOf(product)});
    }

    /**
     * Empties the basket table.
     */
    public void clearSignOutWishList()
    {
        mDbHelper.getWritableDatabase().delete(DBHelper.TABLE_BASKET, null, null);
    }

    /**
     * The stored lines in the order they were first added.
     */
    public List<BasketItem> getProductList()
    {
        List<BasketItem> items = new ArrayList<>();
        // Try-with-resources closes the cursor even when decoding throws. Ordering by the
        // autoincrement id gives first-added order, and because an update keeps a line's id, the
        // line keeps its place.
        try (Cursor cursor = mDbHelper.getReadableDatabase().query(DBHelper.TABLE_BASKET,
                new String[]{DBHelper.COLUMN_PRODUCT_ID, DBHelper.COLUMN_COUNT, DBHelper.COLUMN_WEIGHT, DBHelper.COLUMN_MODIFIERS},
                null, null, null, null, DBHelper.COLUMN_ID))
        {
            while (cursor.moveToNext())
            {
                // Column 3 holds the modifiers JSON. A product with no modifiers was stored as
                // "[]" and decodes to an empty list.
                List<BasketItem.ModifierItem> modifiers = mGson.fromJson(cursor.getString(3), MODIFIERS_TYPE);
                items.add(new BasketItem(cursor.getString(0), cursor.getInt(1), cursor.getDouble(2), modifiers));
            }
        }
        return items;
    }

    /**
     * The reads SplashLoadingPresenter makes through purchaseDao().
     */
    public BasketDataBase purchaseDao()
    {
        return this;
    }

    public List<BasketItem> getAll()
    {
        return getProductList();
    }

    /**
     * Stores the line with the product's current amount, as a new line or over the stored one.
     */
    private void writeProduct(Product product)
    {
        String modifiers = modifiersOf(product);
        ContentValues values = new ContentValues();
        // Count and weight are set on both paths. Only the insert path also adds the two key
        // columns.
        values.put(DBHelper.COLUMN_COUNT, product.getAmount());
        values.put(DBHelper.COLUMN_WEIGHT, product.getWeight());
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // update returns the number of rows it changed, and 0 means this product with these
        // modifiers is not stored yet.
        int updated = db.update(DBHelper.TABLE_BASKET, values,
                DBHelper.COLUMN_PRODUCT_ID + " = ? AND " + DBHelper.COLUMN_MODIFIERS + " = ?",
                new String[]{product.getIdProduct(), modifiers});
        // For example, a roll whose modifier amounts are [1, 0] finds no match when the stored
        // line holds [0, 1], so a second line is inserted.
        if (updated == 0)
        {
            values.put(DBHelper.COLUMN_PRODUCT_ID, product.getIdProduct());
            values.put(DBHelper.COLUMN_MODIFIERS, modifiers);
            db.insert(DBHelper.TABLE_BASKET, null, values);
        }
    }

    /**
     * The amount of every modifier of the product, group modifiers first, as JSON.
     */
    private String modifiersOf(Product product)
    {
        List<BasketItem.ModifierItem> modifiers = new ArrayList<>();
        // Group modifiers go first and ungrouped ones after, so the same lists in the same order
        // always give the same string, and the lookups in update and delete depend on that.
        for (ProductGroupModifier group : product.getGroupModifiers())
        {
            for (ProductModifier modifier : group.getModifiers())
            {
                modifiers.add(new BasketItem.ModifierItem(group.getModifierId(), modifier.getModifierId(), modifier.getAmount()));
            }
        }
        for (ProductModifier modifier : product.getModifiers())
        {
            // A null group id marks a modifier outside any group.
            modifiers.add(new BasketItem.ModifierItem(null, modifier.getModifierId(), modifier.getAmount()));
        }
        // Gson leaves out null fields by default, so ungrouped entries carry no groupId key and
        // decode back with groupId null.
        return mGson.toJson(modifiers, MODIFIERS_TYPE);
    }
}
