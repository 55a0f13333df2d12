package led;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.EventLogger;

/**
 * Receives the PTT LED broadcasts (green, red, turn_off, channel_info) that LockScreenService
 * registers it for. No LED is driven here: each broadcast is recorded in the event log.
 */
public class LedStateReceiver extends BroadcastReceiver {
    public static final String TAG = LedStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action may be null; concatenation then logs "null" instead of throwing.
        EventLogger.INSTANCE.logEvent(TAG, "LED broadcast:" + intent.getAction());
    }
}
