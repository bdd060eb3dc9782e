/*
 * Posts a notification made from the app name and a text resource. The id serves as both the
 * notification slot and the PendingIntent request code. A repeat with the same id replaces the
 * earlier notification, while morning (1) and night (2) keep separate slots and separate tap
 * intents.
 */
package com.brilenia.com.thedayapp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * Receiver of the 06:30 alarm that MainActivity sets. It posts the morning notification, whose
 * tap opens the app at its start screen. NightNotification does the same at night.
 */
public class TimeNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        notify(context, 1, R.string.morning_text);
    }

    /**
     * Shared with NightNotification. Here text is a string resource id, resolved through
     * context.getString.
     */
    static void notify(Context context, int id, int text) {
        PendingIntent open = PendingIntent.getActivity(context, id, new Intent(context, daily_new_stuff.class), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.dayapp)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(text))
                .setContentIntent(open)
                .setAutoCancel(true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }
}
