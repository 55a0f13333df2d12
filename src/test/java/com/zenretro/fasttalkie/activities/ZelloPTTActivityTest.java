/*
 * Robolectric tests of the main push-to-talk screen. setUp enables the accessibility service, so
 * the screen stays open unless a test clears that secure setting. The tests cover the redirect to
 * setup, the hint naming the mapped key, entries that start other screens or a web page, and the
 * client checks behind the PTT-not-working entry. They also cover the entries hidden for the "vp"
 * variant and the action bar switch that starts and stops LockScreenService. Preferences are set
 * before setupActivity, and a new screen is built to see a changed value.
 */
package com.zenretro.fasttalkie.activities;

import static com.zenretro.fasttalkie.Devices.app;
import static com.zenretro.fasttalkie.Devices.enableAccessibilityService;
import static com.zenretro.fasttalkie.Devices.idle;
import static com.zenretro.fasttalkie.Devices.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.zenretro.fasttalkie.R;
import com.zenretro.fasttalkie.services.LockScreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ZelloPTTActivityTest {

    @Before
    public void setUp() {
        enableAccessibilityService();
    }

    private static Intent nextStarted(Activity activity) {
        // The shadow hands out started intents oldest first, removing each one it returns; it
        // gives null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Switch lockSwitch(Activity activity) {
        // The switch lives in the action bar, so it is looked up from the decor view.
        return activity.getWindow().getDecorView().findViewById(R.id.switchFt);
    }

    @Test
    public void sendsTheUserToSetupWhileAccessibilityIsOff() {
        // An empty enabled-services list undoes setUp. The screen starts the setup activity and
        // finishes.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        ZelloPTTActivity activity = Robolectric.setupActivity(ZelloPTTActivity.class);

        assertEquals(AppDetectActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hintNamesTheMappedKey() {
        ZelloPTTActivity activity = Robolectric.setupActivity(ZelloPTTActivity.class);
        TextView hint = activity.findViewById(R.id.hold_down_button);
        // With no key mapped, the hint shows "No Mapping".
        assertEquals("Hold \nNo Mapping\n button to start PTT", hint.getText().toString());

        // Mapping volume up shows the readable label "Volume Up" rather than the raw code. A new
        // screen is needed to see the change.
        AppPreferences.getInstance().setPttKeyCode(KeyEvent.KEYCODE_VOLUME_UP);
        activity = Robolectric.setupActivity(ZelloPTTActivity.class);
        hint = activity.findViewById(R.id.hold_down_button);
        assertEquals("Hold \nVolume Up\n button to start PTT", hint.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void entriesOpenTheirScreens() {
        ZelloPTTActivity activity = Robolectric.setupActivity(ZelloPTTActivity.class);

        activity.findViewById(R.id.what_app_do).performClick();
        Intent url = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("http://www.pttvoice.example", url.getDataString());

        activity.findViewById(R.id.pro_options).performClick();
        // Each click starts one intent, so after the web link the next started intent is
        // ProActivity.
        assertEquals(ProActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void pttNotWorkingChecksZelloFirst() {
        ZelloPTTActivity activity = Robolectric.setupActivity(ZelloPTTActivity.class);
        View entry = activity.findViewById(R.id.ptt_not_work);

        // The checks run in order: not installed, then disabled. Each failing check toasts and
        // starts nothing.
        entry.performClick();
        assertEquals(activity.getString(R.string.zello_not_installed), ShadowToast.getTextOfLatestToast());

        install("com.loudtalks");
        app().getPackageManager().setApplicationEnabledSetting("com.loudtalks",
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        entry.performClick();
        assertEquals(activity.getString(R.string.zello_disabled), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));

        app().getPackageManager().setApplicationEnabledSetting("com.loudtalks",
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        // Only an explicitly enabled client makes the entry start the join-group screen and finish
        // this one.
        entry.performClick();
        assertEquals(ZelloJoinGroupActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void voicePingClientHidesTheZelloEntries() {
        // The "vp" variant hides the two PTT-not-working entries and the channel selection entry.
        AppPreferences.getInstance().setAppVariant("vp");
        ZelloPTTActivity activity = Robolectric.setupActivity(ZelloPTTActivity.class);

        assertEquals(View.GONE, activity.findViewById(R.id.ptt_not_work).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ptt_not_work_first).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.select_channel).getVisibility());
    }

    @Test
    public void actionBarSwitchTurnsTheLockServiceOnAndOff() {
        ZelloPTTActivity activity = Robolectric.setupActivity(ZelloPTTActivity.class);
        idle();
        Switch lock = lockSwitch(activity);
        TextView label = activity.getWindow().getDecorView().findViewById(R.id.enable_btn);
        // The switch starts unchecked with the disabled label.
        assertFalse(lock.isChecked());
        assertEquals(activity.getString(R.string.disabled_ft_service), label.getText().toString());

        // Checking the switch stores the lock flag, starts LockScreenService and changes the label
        // to the enabled text.
        lock.performClick();
        assertTrue(AppPreferences.getInstance().isLockEnabled());
        assertEquals(LockScreenService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertEquals(activity.getString(R.string.enable_ft_service), label.getText().toString());

        // A second screen reads the stored flag and shows its switch checked.
        ZelloPTTActivity reopened = Robolectric.setupActivity(ZelloPTTActivity.class);
        idle();
        assertTrue(lockSwitch(reopened).isChecked());

        // Clicking the first screen's switch again stores false and stops the service.
        lock.performClick();
        assertFalse(AppPreferences.getInstance().isLockEnabled());
        assertEquals(LockScreenService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }
}
