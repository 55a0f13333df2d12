/*
 * Robolectric tests that the lock service starts only once the stored lock flag is on. One test
 * reruns the application's onCreate and the other sends a boot-completed broadcast, each first
 * with the flag off and then after setFastTalkieEnabled(true).
 */
package com.zenretro.fasttalkie;

import static com.zenretro.fasttalkie.Devices.app;
import static com.zenretro.fasttalkie.Devices.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenretro.fasttalkie.services.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class FastTalkieApplicationTest {

    @Test
    public void startsTheLockServiceOnlyWhenTheLockIsOn() {
        // Robolectric created the application with empty preferences, so "lock_enabled" read false
        // and no service was started.
        assertNull(shadowOf(app()).getNextStartedService());

        AppPreferences.getInstance().setFastTalkieEnabled(true);
        // Called by hand so that startup runs again, now with the flag stored.
        app().onCreate();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void bootStartsTheLockServiceOnlyWhenTheLockIsOn() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Delivers the broadcast to its receiver before the started services are checked.
        idle();
        // The flag is still false here, so the boot broadcast must not start the service.
        assertNull(shadowOf(app()).getNextStartedService());

        AppPreferences.getInstance().setFastTalkieEnabled(true);
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
    }
}
