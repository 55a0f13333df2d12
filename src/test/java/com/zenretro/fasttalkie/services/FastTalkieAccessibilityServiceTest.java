/*
 * Robolectric tests of the accessibility service that turns hardware key events into broadcasts
 * for a push-to-talk client. setUp maps the camera, F1 and F2 keys to PTT, next channel and
 * previous channel, then creates the service; tearDown destroys it. key feeds one event to
 * onKeyEvent and then drains the main looper so posted work lands before assertions. sent drains
 * the recorded broadcasts, so each call sees only what arrived since the previous one. The tests
 * cover target package choice, media-button mode, channel keys, the volume/channel mode that
 * holding a volume key toggles, the free-press limit, release on screen-off, yielding to the
 * capture dialog, and logging.
 */
package com.zenretro.fasttalkie.services;

import static com.zenretro.fasttalkie.Devices.install;
import static com.zenretro.fasttalkie.Devices.todaysLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;


import com.zenretro.fasttalkie.FastTalkieApplication;
import com.zenretro.fasttalkie.R;
import com.zenretro.fasttalkie.activities.ProActivity;
import com.zenretro.fasttalkie.activities.ZelloJoinGroupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dialog.ProDemoDialog;
import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class FastTalkieAccessibilityServiceTest {
    /**
     * Key codes stored as the PTT, next-channel and previous-channel mappings before the service
     * is created.
     */
    private static final int PTT_KEY = KeyEvent.KEYCODE_CAMERA;
    private static final int NEXT_KEY = KeyEvent.KEYCODE_F1;
    private static final int PREV_KEY = KeyEvent.KEYCODE_F2;

    /**
     * The application object holds volumeMode, the press count and the settings the tests read.
     */
    private FastTalkieApplication app;
    private ServiceController<FastTalkieAccessibilityService> controller;
    private FastTalkieAccessibilityService service;

    @Before
    public void setUp() {
        app = (FastTalkieApplication) RuntimeEnvironment.getApplication();
        AppPreferences.getInstance().setPttKeyCode(PTT_KEY);
        AppPreferences.getInstance().setNextKeyCode(NEXT_KEY);
        AppPreferences.getInstance().setPrevKeyCode(PREV_KEY);
        controller = Robolectric.buildService(FastTalkieAccessibilityService.class).create();
        service = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private boolean key(int action, int keyCode) {
        // The result tells whether the service consumed the event. Idling afterwards runs anything
        // the service posted to the main looper.
        boolean consumed = service.onKeyEvent(new KeyEvent(action, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
        return consumed;
    }

    private void press(int keyCode) {
        key(KeyEvent.ACTION_DOWN, keyCode);
        key(KeyEvent.ACTION_UP, keyCode);
    }

    private List<Intent> sent() {
        // The broadcasts are copied before clearing, so the returned list is not emptied by the
        // clear.
        List<Intent> intents = new ArrayList<>(shadowOf(app).getBroadcastIntents());
        shadowOf(app).clearBroadcastIntents();
        return intents;
    }

    private static List<String> actions(List<Intent> intents) {
        List<String> actions = new ArrayList<>();
        for (Intent intent : intents) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void pttKeySendsDownAndUpToZello() {
        assertTrue(service.lockScreenReceiver != null);
        // The PTT key is consumed on both down and up, and each edge sends its own broadcast to
        // the default client package with the stayHidden extra set.
        assertTrue(key(KeyEvent.ACTION_DOWN, PTT_KEY));
        assertTrue(key(KeyEvent.ACTION_UP, PTT_KEY));

        List<Intent> intents = sent();
        assertEquals(List.of("android.intent.action.PTT.down", "android.intent.action.PTT.up"), actions(intents));
        assertEquals("com.loudtalks", intents.get(0).getPackage());
        assertTrue(intents.get(0).getBooleanExtra("com.zello.stayHidden", false));
        // One full press spends one of the 100 free presses, leaving 99.
        assertEquals(99, AppPreferences.getInstance().getRemainingPttPresses());
    }

    @Test
    public void pttGoesToAnInstalledVoicePing() {
        // With this package installed, the PTT pair goes to it without the stayHidden extra.
        install("com.media2359.voiceping.store");
        press(PTT_KEY);

        List<Intent> intents = sent();
        assertEquals(2, intents.size());
        assertEquals("com.media2359.voiceping.store", intents.get(0).getPackage());
        assertFalse(intents.get(0).hasExtra("com.zello.stayHidden"));
    }

    @Test
    public void zelloMediaModeSendsHeadsetHook() {
        // commit writes the mode synchronously before the press. "zello_media" turns each edge
        // into a media-button broadcast carrying a headset-hook key event.
        app.getSharedPreferences("fasttalkie_preferences", Context.MODE_PRIVATE).edit()
                .putString("ptt_mode", "zello_media").commit();
        press(PTT_KEY);

        List<Intent> intents = sent();
        assertEquals(List.of(Intent.ACTION_MEDIA_BUTTON, Intent.ACTION_MEDIA_BUTTON), actions(intents));
        KeyEvent event = intents.get(0).getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        assertEquals(KeyEvent.KEYCODE_HEADSETHOOK, event.getKeyCode());
    }

    @Test
    public void channelKeysSendChannelChanges() {
        press(NEXT_KEY);
        press(PREV_KEY);

        // The next key sends the CHANNELUP pair and the previous key sends the CHANNELDOWN pair,
        // in press order.
        assertEquals(List.of("android.intent.action.CHANNELUP.down", "android.intent.action.CHANNELUP.up",
                "android.intent.action.CHANNELDOWN.down", "android.intent.action.CHANNELDOWN.up"), actions(sent()));
    }

    @Test
    public void holdingAVolumeKeySwitchesToChannelModeAndBack() {
        // The app is paused (not in the foreground) and the screen is on.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        // Holding volume down for 2 seconds of looper time switches volumeMode to FALSE, which is
        // channel mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(Boolean.FALSE, app.volumeMode.getValue());
        // Discards whatever the hold sent, so the following assertions see only channel-mode
        // traffic.
        sent();

        // In channel mode every key is consumed and the volume keys change the channel.
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // In channel mode, a full volume-up press sends only a single CHANNELDOWN.up.
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(List.of("android.intent.action.CHANNELDOWN.up"), actions(sent()));

        // After 10 idle seconds the service returns to volume mode, and unmapped keys stop being
        // consumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Boolean.TRUE, app.volumeMode.getValue());
        assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
    }

    @Test
    public void aShortVolumePressStaysInVolumeMode() {
        // A release before the hold time, followed by 3 idle seconds, keeps volume mode and sends
        // nothing.
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(Boolean.TRUE, app.volumeMode.getValue());
        assertTrue(sent().isEmpty());
    }

    @Test
    public void volumeMovesOnReleaseWhileAScreenOfTheAppIsInFront() throws Exception {
        // With a screen of the app resumed, the volume down event is consumed. The volume moves on
        // release, which today's log records with ADJUST_RAISE and paused:false.
        Robolectric.setupActivity(ZelloJoinGroupActivity.class);
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);

        String log = todaysLog("adjustVolume");
        assertTrue(log, log.contains("adjustVolume direction:" + AudioManager.ADJUST_RAISE + " paused:false"));
        assertEquals(Boolean.TRUE, app.volumeMode.getValue());
    }

    @Test
    public void lastFreePressOpensTheProScreenAndThenNothingIsSent() {
        // Starting from 1 press, the last press still sends the PTT pair and brings both stored
        // counts to 0. It also opens ProActivity with FLAG_ACTIVITY_NEW_TASK, which a start from a
        // non-activity context needs.
        app.setPttPresses(1);
        press(PTT_KEY);
        assertEquals(0, AppPreferences.getInstance().getRemainingPttPresses());
        assertEquals(0, app.getSettings().getRemainPresses());
        Intent pro = shadowOf(app).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), pro.getComponent().getClassName());
        assertTrue((pro.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(List.of("android.intent.action.PTT.down", "android.intent.action.PTT.up"), actions(sent()));

        // With no presses left, a press sends nothing and opens no screen.
        press(PTT_KEY);
        assertTrue(sent().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void screenOffBroadcastReleasesAHeldPttOnce() {
        // The lock service is created for this test. With PTT held, a screen-off broadcast is
        // followed by one PTT.up, and the later real release sends nothing more.
        ServiceController<LockScreenService> lockService = Robolectric.buildService(LockScreenService.class).create();
        key(KeyEvent.ACTION_DOWN, PTT_KEY);
        sent();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Intent.ACTION_SCREEN_OFF, "android.intent.action.PTT.up"), actions(sent()));

        key(KeyEvent.ACTION_UP, PTT_KEY);
        assertTrue(sent().isEmpty());
        lockService.destroy();
    }

    @Test
    public void keysAreLeftToTheKeyCaptureDialogAndTheKeyItTakesIsThePttKey() {
        ActivityController<ProActivity> screen = Robolectric.buildActivity(ProActivity.class).setup();
        screen.get().findViewById(R.id.ptt_layout).performClick();
        ProDemoDialog dialog = (ProDemoDialog) ShadowDialog.getLatestDialog();
        // While the capture dialog shows, the service leaves keys unconsumed and sends nothing.
        assertFalse(key(KeyEvent.ACTION_DOWN, PTT_KEY));
        assertFalse(key(KeyEvent.ACTION_UP, PTT_KEY));
        assertTrue(sent().isEmpty());

        // The key the dialog takes, here volume up, becomes the PTT key, so a later volume-up
        // press sends the PTT pair.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        shadowOf(Looper.getMainLooper()).idle();
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(List.of("android.intent.action.PTT.down", "android.intent.action.PTT.up"), actions(sent()));
        screen.pause().stop().destroy();
    }

    @Test
    public void handledKeysAreLogged() throws Exception {
        press(PTT_KEY);

        // The log containing the up entry (action 1) must also hold the down entry (action 0) for
        // the same key.
        String log = todaysLog("keyCode:" + PTT_KEY + " action:1");
        assertTrue(log, log.contains("onKeyEvent keyCode:" + PTT_KEY + " action:0"));
    }
}
