/*
 * Robolectric tests of the setup screen, which checks two requirements and shows their state in a
 * requirements fragment: the accessibility service is enabled, and a push-to-talk client package
 * is installed. Device state such as installed packages or the accessibility setting is arranged
 * before setupActivity. Each test then runs idle to drain pending main-thread work before reading
 * the fragment through requirements. The tests cover the accessibility prompt dialog, the store
 * button, the icon shown for each requirement, and leaving for the main screen once both
 * requirements hold.
 */
package com.zenretro.fasttalkie.activities;

import static com.zenretro.fasttalkie.Devices.enableAccessibilityService;
import static com.zenretro.fasttalkie.Devices.idle;
import static com.zenretro.fasttalkie.Devices.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zenretro.fasttalkie.R;
import com.zenretro.fasttalkie.fragment.FulfilRequirementFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AppDetectActivityTest {

    private static FulfilRequirementFragment requirements(AppDetectActivity activity) {
        // The navigation host is found by its view id, and its child manager gives the current
        // destination. The cast assumes that destination is the requirements fragment, so the
        // lookup only works after idle has let navigation settle.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (FulfilRequirementFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int shownIcon(ImageView view) {
        // Compares the resource id the drawable was created from, via the Robolectric drawable
        // shadow, rather than comparing bitmaps.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void newUserIsAskedToEnableAccessibility() {
        AppDetectActivity activity = Robolectric.setupActivity(AppDetectActivity.class);
        idle();
        FulfilRequirementFragment fragment = requirements(activity);
        // With nothing installed and accessibility off, both the icon and the illustration show
        // the alert drawable. The client preference reads "vp" in this state.
        assertEquals(R.drawable.ic_alert, shownIcon(fragment.binding.icon));
        assertEquals(R.drawable.ic_alert, shownIcon(fragment.binding.illustration));
        assertEquals("vp", AppPreferences.getInstance().getClient());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only closes the prompt. No activity is started and the screen stays
        // open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The cancel button brings the prompt back, and its positive button launches the system
        // accessibility settings.
        fragment.binding.cancelButton.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void storeButtonOpensTheVoicePingListing() {
        AppDetectActivity activity = Robolectric.setupActivity(AppDetectActivity.class);
        idle();
        requirements(activity).binding.confirmButton.performClick();
        idle();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.media2359.voiceping.store", store.getDataString());
    }

    @Test
    public void showsWhichRequirementIsMet() {
        // Only the client package is installed, so just one requirement is met. The illustration
        // switches to the check drawable, the icon keeps the alert, and the screen does not
        // finish.
        install("com.media2359.voiceping.store");
        AppDetectActivity activity = Robolectric.setupActivity(AppDetectActivity.class);
        idle();

        FulfilRequirementFragment fragment = requirements(activity);
        assertEquals(R.drawable.ic_alert, shownIcon(fragment.binding.icon));
        assertEquals(R.drawable.ic_check, shownIcon(fragment.binding.illustration));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavesForTheMainScreenOnceBothRequirementsHold() {
        // Both requirements are met before creation. The screen stores "zello" as the client,
        // starts ZelloPTTActivity and finishes. Any latest dialog must not be showing.
        enableAccessibilityService();
        install("com.loudtalks");
        AppDetectActivity activity = Robolectric.setupActivity(AppDetectActivity.class);
        idle();

        assertEquals("zello", AppPreferences.getInstance().getClient());
        assertTrue(activity.isFinishing());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZelloPTTActivity.class.getName(), main.getComponent().getClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }
}
