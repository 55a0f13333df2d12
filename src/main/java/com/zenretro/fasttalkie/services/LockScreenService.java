/*
 * Foreground service that keeps two broadcast receivers registered for its lifetime, one for
 * screen on and off and one for four LED and channel-info actions. onCreate first posts an ongoing
 * notification through startForeground, then registers both receivers, and onDestroy unregisters
 * them. START_STICKY asks the system to recreate the service after it is killed, and onBind
 * returns null, so it cannot be bound.
 */
package com.zenretro.fasttalkie.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zenretro.fasttalkie.R;
import com.zenretro.fasttalkie.reciver.LockScreenIntentReceiver;

import led.LedStateReceiver;

/**
 * Service used to register to lock and unlock action of the device. Also PTT LED events
 */
public class LockScreenService extends Service {
    private BroadcastReceiver lockScreenReceiver;
    private BroadcastReceiver channelReceiver;

    private void createForegroundNotification() {
        final String CHANNEL_ID = "com.zenretro.fasttalkie";

        // Notification channels exist only from Android O, and the channel must exist before a
        // notification naming it is posted; it is created at the lowest importance.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID,
                    "My Background Service",
                    NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getResources().getString(R.string.app_name))
                .setSmallIcon(R.drawable.notification)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
        notification.flags = notification.flags
                | Notification.FLAG_AUTO_CANCEL;
        // Entering the foreground in onCreate lets the service keep running in the background;
        // 10000 is the id the notification is posted under.
        startForeground(/*NOTIFICATION_ID*/10000, notification);
    }

    @Override
    public void onCreate() {
        createForegroundNotification();
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);

        lockScreenReceiver = new LockScreenIntentReceiver();
        registerReceiver(lockScreenReceiver, intentFilter);

        IntentFilter filter  = new IntentFilter("android.led.ptt.green");
        filter.addAction("android.led.ptt.red");
        filter.addAction("android.led.ptt.turn_off");
        filter.addAction("android.led.ptt.channel_info");
        channelReceiver = new LedStateReceiver();
        registerReceiver(channelReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Both receivers registered in onCreate are unregistered here so they do not outlive the
        // service.
        unregisterReceiver(lockScreenReceiver);
        unregisterReceiver(channelReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
