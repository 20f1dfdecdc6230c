/*
 * Opens shifu.db at schema version 1 and creates its four tables the first time the file is
 * opened. The basket, wish list, address and notification stores share this helper and name tables
 * and columns through these constants. Only the basket holds JSON, in its modifiers column, which
 * BasketDataBase writes and parses. Raising the version runs onUpgrade, which throws away every
 * stored row and builds the schema again.
 */
package com.galmevio.shifu.data.dbSQL.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database: basket lines, wish list, saved addresses and push messages.
 */
public class DBHelper extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "shifu.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which
     * empties all four tables.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_BASKET = "basket";
    public static final String TABLE_WISH_LIST = "wish_list";
    public static final String TABLE_SAVED_ADDRESS = "saved_address";
    public static final String TABLE_NOTIFICATION = "notification";

    /**
     * The autoincrement key of the basket, address and notification tables. The wish list has no
     * such column.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PRODUCT_ID = "product_id";
    public static final String COLUMN_MODIFIERS = "modifiers";
    public static final String COLUMN_COUNT = "count";
    public static final String COLUMN_WEIGHT = "weight";
    public static final String COLUMN_STREET = "street";
    public static final String COLUMN_HOME = "home";
    public static final String COLUMN_ENTRANCE = "entrance";
    public static final String COLUMN_FLOOR = "floor";
    public static final String COLUMN_APARTMENT = "apartment";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_BODY = "body";
    public static final String COLUMN_TIME = "time";

    public DBHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper runs this when the database file is first created, and onUpgrade runs it
     * again after dropping the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // A basket line is a product (or variant) id with its chosen modifiers as JSON.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_BASKET + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_PRODUCT_ID + " TEXT, "
                + COLUMN_MODIFIERS + " TEXT NOT NULL, "
                + COLUMN_COUNT + " INTEGER NOT NULL, "
                + COLUMN_WEIGHT + " REAL NOT NULL, "
                + "UNIQUE (" + COLUMN_PRODUCT_ID + ", " + COLUMN_MODIFIERS + "))");
        // The product id is the key, so a product can be wished only once. WishListDataBase
        // depends on that when it inserts with CONFLICT_IGNORE.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_WISH_LIST + " ("
                + COLUMN_PRODUCT_ID + " TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SAVED_ADDRESS + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_STREET + " TEXT, "
                + COLUMN_HOME + " TEXT, "
                + COLUMN_ENTRANCE + " TEXT, "
                + COLUMN_FLOOR + " TEXT, "
                + COLUMN_APARTMENT + " TEXT)");
        // time is NOT NULL, so an insert without it fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NOTIFICATION + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_TITLE + " TEXT, "
                + COLUMN_BODY + " TEXT, "
                + COLUMN_TIME + " INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // The tables are dropped first because onCreate's IF NOT EXISTS would otherwise keep the
        // old table layouts.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BASKET);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WISH_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVED_ADDRESS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
        onCreate(db);
    }
}
