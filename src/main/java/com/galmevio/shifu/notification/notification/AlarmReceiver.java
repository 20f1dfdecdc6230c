/*
 * Turns an alarm broadcast into a notification chosen by its "notificationType" extra. "ordering"
 * opens EstimateActivity with a click marker and, when one was sent, the order id. For "basket",
 * the reminder goes to MainActivity.generateBasketPush while the app's process is in the
 * foreground; otherwise MainActivity opens with a basket marker. Any other type opens MainActivity
 * with the app name as its text. The target is wrapped in a task stack and posted under one fixed
 * channel and notification id.
 */
package com.galmevio.shifu.notification.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.impl.EstimateActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Used both by the builder and by the channel created on Android O and later; the two must
     * match for the notification to appear on those versions.
     */
    private static final String CHANNEL_ID = "com.ithinkers.fasta";


    @Override
    public void onReceive(Context context, Intent intent) {

        Intent notificationIntent = null;
        String notificationText = null;

        switch (intent.getStringExtra("notificationType")) {
            case "ordering":
                notificationText = context.getString(R.string.thank_to_order);
                notificationIntent = new Intent(context, EstimateActivity.class);
                notificationIntent.putExtra("order", "click");
                // The order id is copied only when the alarm carried one, so otherwise the target
                // gets no order_id extra.
                String idOrder = intent.getStringExtra("order_id");
                if (idOrder != null) {
                    notificationIntent.putExtra("order_id", idOrder);
                }
                break;
            case "basket":
                // While the app is in front the basket reminder is shown inside the app instead
                if (isAppForeground(context)) {
                    MainActivity.generateBasketPush(context);
                    return;
                }
                notificationText = context.getString(R.string.food_is_in_the_basket);
                notificationIntent = new Intent(context, MainActivity.class);
                notificationIntent.putExtra("basket", "click");
                break;
            default:
                notificationText = context.getResources().getString(R.string.app_name);
                notificationIntent = new Intent(context, MainActivity.class);
                break;
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The parent chain declared for EstimateActivity is used for every target, including
        // MainActivity, so back navigation from the opened screen follows that chain.
        stackBuilder.addParentStack(EstimateActivity.class);
        stackBuilder.addNextIntent(notificationIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the pending intent for the same target
        // and replaces its extras, so tapping an older notification delivers the latest order id.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentText(notificationText)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O; creating one again under an existing id leaves its
        // importance as the user set it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "NotificationDemo", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the previous one from this receiver
        // instead of stacking.
        notificationManager.notify(0, notification);
    }

    /**
     * True only if a running process named exactly like this package has foreground importance; a
     * missing service or process list counts as not foreground.
     */
    private boolean isAppForeground(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;

        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l == null) return false;

        String currentPackage = mContext.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : l) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (info.processName.equals(currentPackage)) {
                    return true;
                }
            }
        }

        return false;
    }

}
