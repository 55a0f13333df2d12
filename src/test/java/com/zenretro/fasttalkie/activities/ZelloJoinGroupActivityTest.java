/*
 * Robolectric tests of the join-group screen. Its join button checks that the client package is
 * installed and enabled before opening a channel link. A pending redirect flag turns the lock on
 * when the screen is created.
 */
package com.zenretro.fasttalkie.activities;

import static com.zenretro.fasttalkie.Devices.app;
import static com.zenretro.fasttalkie.Devices.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.zenretro.fasttalkie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ZelloJoinGroupActivityTest {

    @Test
    public void joinOpensTheZelloChannelLinkOnceZelloCanTakeIt() {
        ZelloJoinGroupActivity activity = Robolectric.setupActivity(ZelloJoinGroupActivity.class);
        View join = activity.findViewById(R.id.join_fasttalkie);

        // With no client package installed, the click shows a toast.
        join.performClick();
        assertEquals("Please install Zello first..", ShadowToast.getTextOfLatestToast());

        install("com.loudtalks");
        // Installed but disabled gives the disabled toast and starts nothing.
        app().getPackageManager().setApplicationEnabledSetting("com.loudtalks",
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        join.performClick();
        assertEquals(activity.getString(R.string.zello_disabled), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        app().getPackageManager().setApplicationEnabledSetting("com.loudtalks",
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, 0);
        // The DEFAULT state counts as enabled, so this click opens an ACTION_VIEW intent with the
        // channel link.
        join.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("zello://Fast Talkie?add_channel", link.getDataString());
    }

    @Test
    public void aPendingRedirectTurnsTheLockOn() {
        // The flag is set before creation, and creating the screen leaves the lock preference on.
        AppPreferences.getInstance().setRedirectPending(true);
        Robolectric.setupActivity(ZelloJoinGroupActivity.class);

        assertTrue(AppPreferences.getInstance().isLockEnabled());
    }
}
