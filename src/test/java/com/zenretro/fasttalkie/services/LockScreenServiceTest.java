package com.zenretro.fasttalkie.services;

import static com.zenretro.fasttalkie.Devices.app;
import static com.zenretro.fasttalkie.Devices.idle;
import static com.zenretro.fasttalkie.Devices.todaysLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.zenretro.fasttalkie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {

    private static int receiversFor(String action) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(action)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void runsInTheForegroundWithItsReceiversUntilDestroyed() throws Exception {
        app().startLockScreenService();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());

        ServiceController<LockScreenService> controller = Robolectric.buildService(LockScreenService.class, started)
                .create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(R.drawable.notification, notification.getSmallIcon().getResId());
        assertEquals(1, receiversFor(Intent.ACTION_SCREEN_OFF));
        assertEquals(1, receiversFor("android.led.ptt.red"));

        app().sendBroadcast(new Intent("android.led.ptt.red"));
        idle();
        String log = todaysLog("android.led.ptt.red");
        assertTrue(log, log.contains("LED broadcast:android.led.ptt.red"));

        controller.destroy();
        assertEquals(0, receiversFor(Intent.ACTION_SCREEN_OFF));
        assertEquals(0, receiversFor("android.led.ptt.red"));
    }
}
