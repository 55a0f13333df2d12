/*
 * Checks that a SystemDialogMonitor delivers one home-key close-system-dialogs broadcast exactly
 * once, even after setListener is called again after register, and that unregister stops later
 * deliveries. The counter in the anonymous listener counts onHomeKey calls.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemDialogMonitorTest {
    private int homeKeys;

    private void pressHome(Context context) {
        // The "reason" extra set to "homekey" is what the listener's onHomeKey should answer to.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        // Broadcasts are dispatched on the main looper. Without idling it, the counter would still
        // be 0 when the assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unregisterStopsDeliveriesAfterTheListenerIsSetAgain() {
        Context context = RuntimeEnvironment.getApplication();
        SystemDialogListener listener = new SystemDialogListener() {
            @Override public void onHomeKey() { homeKeys++; }
            @Override public void onVoiceInteraction() { }
            @Override public void onRecentApps() { }
        };
        SystemDialogMonitor monitor = new SystemDialogMonitor(context);
        monitor.setListener(listener);
        monitor.register();
        // A second setListener after register must not cause two deliveries. The assertion of
        // exactly 1 fails if one press counts twice.
        monitor.setListener(listener);
        pressHome(context);
        assertEquals(1, homeKeys);

        monitor.unregister();
        pressHome(context);
        // Still 1, because the press after unregister must not reach the listener.
        assertEquals(1, homeKeys);
    }
}
