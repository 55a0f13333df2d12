/*
 * Callbacks SystemDialogMonitor invokes for home, voice-interaction and recent-apps dialog closes.
 */
package app.util;

public interface SystemDialogListener {
    void onHomeKey();
    void onVoiceInteraction();
    void onRecentApps();
}
