/*
 * Reuses TimeNotification.notify with id 2, so this notification and its tap intent never
 * overwrite the morning one, which uses id 1.
 */
package com.brilenia.com.thedayapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the 21:30 alarm that MainActivity sets. It posts the night notification.
 */
public class NightNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        TimeNotification.notify(context, 2, R.string.night_text);
    }
}
