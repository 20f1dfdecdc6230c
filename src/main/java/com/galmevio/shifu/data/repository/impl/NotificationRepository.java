/*
 * Saves and loads push messages through DBHelper's SQLite database. saveNotification inserts at
 * once on the calling thread. getNotifications queries only when subscribed, on the io scheduler,
 * and delivers the list on the main thread.
 */
package com.galmevio.shifu.data.repository.impl;

import android.content.ContentValues;
import android.database.Cursor;

import com.galmevio.shifu.data.dbSQL.dbObject.NotificationItem;
import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.repository.INotificationRepository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Push messages in the notification table of the app's database.
 */
public class NotificationRepository implements INotificationRepository
{
    private final DBHelper mDbHelper;

    public NotificationRepository(DBHelper dbHelper)
    {
        mDbHelper = dbHelper;
    }

    @Override
    public void saveNotification(String title, String body, long time)
    {
        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_TITLE, title);
        values.put(DBHelper.COLUMN_BODY, body);
        values.put(DBHelper.COLUMN_TIME, time);
        // Runs synchronously on the caller's thread, so calling it from the main thread does disk
        // work there.
        mDbHelper.getWritableDatabase().insert(DBHelper.TABLE_NOTIFICATION, null, values);
    }

    @Override
    public Single<List<NotificationItem>> getNotifications()
    {
        // fromCallable holds the query back until subscription, so every subscriber gets a fresh
        // read.
        return Single.fromCallable(() -> {
            List<NotificationItem> items = new ArrayList<>();
            // try-with-resources closes the cursor even if reading a row throws.
            try (Cursor cursor = mDbHelper.getReadableDatabase().query(DBHelper.TABLE_NOTIFICATION,
                    new String[]{DBHelper.COLUMN_TITLE, DBHelper.COLUMN_BODY, DBHelper.COLUMN_TIME},
                    null, null, null, null, DBHelper.COLUMN_TIME + " DESC, " + DBHelper.COLUMN_ID + " DESC"))
            {
                while (cursor.moveToNext())
                {
                    // Indexes 0 to 2 follow the projection order above: title, body, time.
                    items.add(new NotificationItem(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
                }
            }
            // An empty table gives an empty list, not an error.
            return items;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
