/*
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts and passes their reason on to a
 * SystemDialogListener. The receiver is created only in setListener, so setListener must be called
 * before register, or register does nothing. The receiver reads the listener field when each
 * broadcast arrives, so setting a new listener redirects callbacks without registering again.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class SystemDialogMonitor {
    private Context context;
    private IntentFilter filter;
    private SystemDialogReceiver receiver;
    private SystemDialogListener listener;

    public SystemDialogMonitor(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setListener(SystemDialogListener listener) {
        this.listener = listener;
        // Only the first call creates the receiver, so later calls keep that receiver and just
        // swap the listener.
        if (receiver == null) this.receiver = new SystemDialogReceiver();
    }

    public void register() {
        if(receiver!=null) {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister() {

        // Unregistering a receiver that is not registered throws IllegalArgumentException; the
        // catch swallows that and any other error, so unregister can be called more than once.
        try {
            if (receiver != null)
                context.unregisterReceiver(receiver);
        }catch(Throwable tx){ }


    }

    class SystemDialogReceiver extends BroadcastReceiver {
        final String reasonKey = "reason";
        final String globalActionsReason = "globalactions";
        final String recentAppsReason = "recentapps";
        final String homeKeyReason = "homekey";
        final String voiceInteractionReason = "voiceinteraction";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // Broadcasts without a reason extra are ignored and not logged.
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null) {
                    Log.e("hg","action:"+action+",reason:"+reason);
                    if (listener != null) {
                        // Only the recent-apps, home-key and voice-interaction reasons reach the
                        // listener; any other reason is logged and then dropped.
                        switch (reason) {
                            case recentAppsReason: {
                                listener.onRecentApps();
                                break;
                            }
                            case homeKeyReason: {
                                listener.onHomeKey();
                                break;
                            }
                            case voiceInteractionReason:{
                                listener.onVoiceInteraction();
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }



}
