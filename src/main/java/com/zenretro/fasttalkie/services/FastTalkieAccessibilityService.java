/*
 * Accessibility service that intercepts hardware key events and turns them into push-to-talk
 * presses, channel steps and volume changes through ChannelController and AudioManager. onKeyEvent
 * decides at once whether to swallow a key, then posts the same event to a shared Handler, where
 * handleKeyEvent runs the actual logic. The mutable fields carry state from one event to the next:
 * whether PTT is held, which channel keys are held, the last direction, and whether side keys act
 * in volume or channel mode. Delayed runnables on the Handler switch modes and reset volume
 * feedback, and an EventBus subscription lets a PttEvent release a held PTT. Free PTT presses are
 * counted down in builds that are not marked paid.
 */
package com.zenretro.fasttalkie.services;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import app.util.ChannelController;
import app.util.EventLogger;

import com.zenretro.fasttalkie.FastTalkieApplication;
import com.zenretro.fasttalkie.R;
import com.zenretro.fasttalkie.reciver.LockScreenIntentReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import preferences.AppPreferences;

import events.PttEvent;

public class FastTalkieAccessibilityService extends HiltAccessibilityService {
    public static final String TAG = FastTalkieAccessibilityService.class.getSimpleName();
    /**
     * Static, so every instance shares it; onDestroy removes this instance's runnables because
     * they capture the service.
     */
    private static final Handler handler = new Handler();

    // Will be injected by Dagger
    LockScreenIntentReceiver lockScreenReceiver;

    /**
     * Set only after ChannelController allowed a PTT key-down; key-up and onEvent release PTT only
     * while it is set, so a refused press is never released.
     */
    private boolean pttPressed = false;
    /**
     * Direction of the last channel key, true for next; switchToChannelMode reuses it for the
     * first step in channel mode.
     */
    private boolean channelUp = true;
    /**
     * Held state of the configured next and previous channel keys, passed together to
     * ChannelController.updateChannelState on every change.
     */
    private boolean nextChannelKeyDown = false;
    private boolean prevChannelKeyDown = false;

    /**
     * Starts in volume mode; only the 2-second hold timer moves it to channel mode, and only the
     * 10-second idle timer moves it back.
     */
    private KeyMode keyMode = KeyMode.VOLUME_MODE;

    /**
     * Kept as fields so the same instance can be posted and later removed, since removeCallbacks
     * matches by instance.
     */
    private final Runnable volumeModeTimeout = () -> switchToChannelMode();
    private final Runnable channelModeTimeout = () -> switchToVolumeMode();
    private final Runnable volumeResetTask = () -> resetVolume();

    public String packageTag;

    /**
     * Registers with EventBus when the object is constructed rather than in onCreate, and reads
     * the package tag once; onDestroy undoes the registration.
     */
    public FastTalkieAccessibilityService(){
        packageTag = AppPreferences.getInstance().getPackageTag();
        EventBus.getDefault().register(FastTalkieAccessibilityService.this);
    }

    /**
     * Runs 2 seconds after the last volume key press and removes queued volume sounds and vibration
     */
    private void resetVolume() {
        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // ADJUST_SAME leaves the level unchanged, so the call only carries the
        // FLAG_REMOVE_SOUND_AND_VIBRATE flag.
        audioManager.adjustVolume(AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }

    @Subscribe
    public void onEvent(final PttEvent event) {
        if (event == null) {
            return;
        }

        // Type 3 releases a held PTT from outside the key path; clearing pttPressed means the
        // later key-up finds nothing left to release.
        if (event.getType() == 3 && pttPressed) {
            ChannelController.releasePtt(getApplicationContext());
            pttPressed = false;
        }
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        event.getEventType();
    }

    @Override
    protected boolean onGesture(int gestureId) {
        return super.onGesture(gestureId);
    }

    @Override
    public void onInterrupt() {
        Log.d(FastTalkieAccessibilityService.class.getSimpleName(), "OnInterrupt() call ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending timers would otherwise run against a destroyed service, since the static handler
        // outlives it.
        handler.removeCallbacks(volumeModeTimeout);
        handler.removeCallbacks(channelModeTimeout);
        handler.removeCallbacks(volumeResetTask);

        EventBus.getDefault().unregister(FastTalkieAccessibilityService.this);
    }

    /** Runs the key handling posted from onKeyEvent **/
    private void handleKeyEventDeferred(KeyEvent event) {
        handleKeyEvent(event);
    }

    private void handleKeyEvent(KeyEvent event) {
        // Read again when the posted event runs, not taken from the value onKeyEvent saw.
        if (FastTalkieApplication.getInstance().isKeyHandlingDisabled()) {
            // Key handling is disabled
            return;
        }

        // Check if pro is purchased or free presses remaining
        if (AppPreferences.getInstance().isProPurchased(FastTalkieApplication.getInstance()) ||
                AppPreferences.getInstance().getRemainingPttPresses() != 0 ||
                (pttPressed && event.getAction() == KeyEvent.ACTION_UP &&
                        event.getKeyCode() == AppPreferences.getInstance().getPttKeyCode(getApplicationContext()))) {
            // ok proceed
        } else  {
            // The third condition above lets the PTT key-up through even with no free presses
            // left, so a press that used the last free count can still be released; every other
            // event is logged and dropped.
            EventLogger.INSTANCE.logEvent(TAG, "Pro is not purchased. Remaining ptt press:" + AppPreferences.getInstance().getRemainingPttPresses());
            return;
        }

        EventLogger.INSTANCE.logEvent(TAG, "onKeyEvent keyCode:" + event.getKeyCode() + " action:" + event.getAction());

        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Every volume key event, down or up and in any mode, restarts the 2-second reset; for
        // example presses at 0 s and 1.5 s run resetVolume once, at 3.5 s.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            // reset timer to 2 seconds
            handler.removeCallbacks(volumeResetTask);
            handler.postDelayed(volumeResetTask, 2000);
        }

        // The configured channel and PTT keys are tested before the mode logic below, so a key
        // configured here never reaches it, even a volume or D-pad key.
        if (event.getKeyCode() == AppPreferences.getInstance().getNextChannelKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventLogger.INSTANCE.logEvent(TAG, "NEXT CHANNEL Action Down");
            // Next sets the direction to up and marks the key held; its release clears only the
            // held flag and keeps channelUp.
            channelUp = true;
            nextChannelKeyDown = true;
            ChannelController.updateChannelState(getApplicationContext(), channelUp, nextChannelKeyDown, prevChannelKeyDown);
            return;
        }

        if (event.getKeyCode() == AppPreferences.getInstance().getNextChannelKeyCode() && event.getAction() == KeyEvent.ACTION_UP) {
            EventLogger.INSTANCE.logEvent(TAG, "NEXT CHANNEL ACTION UP");
            nextChannelKeyDown = false;
            ChannelController.updateChannelState(getApplicationContext(), channelUp, nextChannelKeyDown, prevChannelKeyDown);
            return;
        }

        if (event.getKeyCode() == AppPreferences.getInstance().getPttKeyCode(getApplicationContext()) && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventLogger.INSTANCE.logEvent(TAG, "PTT ACTION DOWN");

            // A refused press leaves pttPressed false, so its key-up does nothing.
            if (ChannelController.isPttAllowed(getApplicationContext())) {
                // Only builds whose paid resource is false count down free presses; pttPressed is
                // set either way.
                if (!getApplicationContext().getResources().getBoolean(R.bool.paid)) {
                    consumePttPress();
                }
                pttPressed = true;
            } else {
                // ignore
            }

            return;
        }

        if (event.getKeyCode() == AppPreferences.getInstance().getPttKeyCode(getApplicationContext()) && event.getAction() == KeyEvent.ACTION_UP) {
            if (pttPressed) {
                ChannelController.releasePtt(getApplicationContext());
                pttPressed = false;
            }

            return;
        }

        if (event.getKeyCode() == AppPreferences.getInstance().getPrevChannelKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventLogger.INSTANCE.logEvent(TAG, "PREV CHANNEL Action Down");
            channelUp = false;
            prevChannelKeyDown = true;
            ChannelController.updateChannelState(getApplicationContext(), channelUp, nextChannelKeyDown, prevChannelKeyDown);
            return;
        }

        if (event.getKeyCode() == AppPreferences.getInstance().getPrevChannelKeyCode() && event.getAction() == KeyEvent.ACTION_UP) {
            EventLogger.INSTANCE.logEvent(TAG, "PREV CHANNEL ACTION UP");

            prevChannelKeyDown = false;
            ChannelController.updateChannelState(getApplicationContext(), channelUp, nextChannelKeyDown, prevChannelKeyDown);
            return;
        }

        // channel mode / volume mode switches
        if (lockScreenReceiver.isScreenOn() && FastTalkieApplication.getInstance().isPaused()) {

            // This block runs only with the screen on and the app paused, and every key returns
            // inside it, so the plain volume handling at the end applies only outside that state.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                EventLogger.INSTANCE.logEvent(TAG, "NEXT CHANNEL Action Down");
                channelUp = true;
                if (keyMode == KeyMode.VOLUME_MODE) {
                    // Holding the key for 2 seconds lets volumeModeTimeout switch to channel mode;
                    // a release before then removes the timer, so a short press only changes
                    // volume.
                    handler.postDelayed(volumeModeTimeout, 2 * 1000);

                    // volume mode
                    EventLogger.INSTANCE.logEvent(TAG, "VOLUME_MODE ACTION_DOWN");

                    if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        // DPAD_RIGHT shares this branch but changes no volume; only VOLUME_DOWN
                        // lowers it, on key-down here rather than key-up.
                        audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    }
                } else {
                    // In channel mode each press steps one channel at once and cancels the pending
                    // return to volume mode.
                    ChannelController.updateChannelState(getApplicationContext(), channelUp, false, false);

                    // channel mode
                    handler.removeCallbacks(channelModeTimeout);
                    EventLogger.INSTANCE.logEvent(TAG, "CHANNEL_MODE ACTION_DOWN");
                }

                return;
            } else if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
                    && event.getAction() == KeyEvent.ACTION_UP) {
                EventLogger.INSTANCE.logEvent(TAG, "NEXT CHANNEL Action Up");

                if (keyMode == KeyMode.VOLUME_MODE) {
                    handler.removeCallbacks(volumeModeTimeout);
                } else {
                    // channel mode
                    EventLogger.INSTANCE.logEvent(TAG, "CHANNEL_MODE ACTION_UP");
                    // Channel mode lasts until 10 seconds after the last release; a press in that
                    // window cancels this timer and the next release starts it again.
                    handler.postDelayed(channelModeTimeout, 10 * 1000);
                }

                return;
            }

            if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                EventLogger.INSTANCE.logEvent(TAG, "PREV CHANNEL Action Down");
                // Mirror of the branch above: DPAD_LEFT or VOLUME_UP set the direction to
                // previous, and only VOLUME_UP raises the volume.
                channelUp = false;
                if (keyMode == KeyMode.VOLUME_MODE) {
                    handler.postDelayed(volumeModeTimeout, 2 * 1000);

                    // volume mode
                    EventLogger.INSTANCE.logEvent(TAG, "VOLUME_MODE ACTION_DOWN");

                    if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                        audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    }
                } else {
                    // channel mode
                    ChannelController.updateChannelState(getApplicationContext(), channelUp, false, false);
                    handler.removeCallbacks(channelModeTimeout);
                }

                return;
            } else if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
                    && event.getAction() == KeyEvent.ACTION_UP) {
                EventLogger.INSTANCE.logEvent(TAG, "PREV CHANNEL Action Up");

                if (keyMode == KeyMode.VOLUME_MODE) {
                    handler.removeCallbacks(volumeModeTimeout);
                } else {
                    // channel mode
                    handler.postDelayed(channelModeTimeout, 10 * 1000);
                }

                return;
            }

            // Any other key in this state is ignored.
            return;
        }

        // Zero equals AudioManager.ADJUST_SAME, so it serves as the no-change value; here volume
        // changes on release, e.g. a VOLUME_UP key-down does nothing and its key-up raises one
        // step.
        int direction = 0;
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_UP) {
            direction = AudioManager.ADJUST_RAISE;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_UP) {
            direction = AudioManager.ADJUST_LOWER;
        }

        if (direction == 0) {
            return;
        }

        audioManager.adjustVolume(direction, AudioManager.FLAG_SHOW_UI);
        EventLogger.INSTANCE.logEvent(TAG, "adjustVolume direction:" + direction + " paused:" + FastTalkieApplication.getInstance().isPaused() + " on:" + lockScreenReceiver.isScreenOn());
    }

    @Override
    protected boolean onKeyEvent(final KeyEvent event) {
        // Posting lets onKeyEvent return at once; the return value below is decided from the key
        // code and mode alone, before handleKeyEvent has run.
        handler.post(() -> handleKeyEventDeferred(event));
        if (FastTalkieApplication.getInstance().isKeyHandlingDisabled()) {
            // Key handling is disabled: do not consume the event
            return false;
        }
        // True swallows the key from the rest of the system: every key in channel mode, and
        // otherwise the configured control keys and both volume keys, whose volume change is then
        // made by handleKeyEvent instead.
        return keyMode == KeyMode.CHANNEL_MODE || isControlKey(event.getKeyCode()) || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN;
    }

    /**
     * Compares against the PTT, next and previous key codes, read from AppPreferences on each
     * call.
     */
    private boolean isControlKey(final int keyCode) {
        if (AppPreferences.getInstance().getPttKeyCode(getApplicationContext()) == keyCode) {
            return true;
        }

        if (AppPreferences.getInstance().getNextChannelKeyCode() == keyCode) {
            return true;
        }

        if (AppPreferences.getInstance().getPrevChannelKeyCode() == keyCode) {
            return true;
        }

        return false;
    }

    private void switchToChannelMode() {
        // Takes one step in the last direction when the 2-second hold ends, then publishes the
        // mode through the application's volumeMode value.
        ChannelController.updateChannelState(getApplicationContext(), channelUp, false, false);
        keyMode = KeyMode.CHANNEL_MODE;
        FastTalkieApplication.getInstance().volumeMode.setValue(false);
    }

    private void switchToVolumeMode() {
        keyMode = KeyMode.VOLUME_MODE;
        FastTalkieApplication.getInstance().volumeMode.setValue(true);
    }

    private void consumePttPress() {
        int freeRemaining = AppPreferences.getInstance().getRemainingPttPresses();
        // Counts down only when the preferences allow a free press and some remain, so the count
        // never goes below zero; e.g. 1 becomes 0 and, without pro, the pro dialog is shown.
        if (AppPreferences.getInstance().canConsumeFreePtt(FastTalkieApplication.getInstance()) &&
                freeRemaining != 0) {
            freeRemaining -= 1;
            FastTalkieApplication.getInstance().setPttPresses(freeRemaining);
            if (!AppPreferences.getInstance().isProPurchased(FastTalkieApplication.getInstance()) && freeRemaining == 0) {
                FastTalkieApplication.getInstance().showProDialog();
            }

        }
        // A visible app gets a type 2 PttEvent with the count after any decrement, even when
        // nothing was counted.
        if (FastTalkieApplication.getInstance().isAppVisible()) {
            EventBus.getDefault().post(new PttEvent(2, freeRemaining));
        }
    }
}
