/*
 * Turns local PTT and channel key events into broadcasts aimed at the installed PTT app.
 * isPttAllowed and updateChannelState first check the screen lock and PTT enablement, and
 * isPttAllowed also checks screen-on; they then go through sendIntent, which picks the target
 * package via AppDetector. releasePtt skips these checks. In the "zello_media" PTT mode, press and
 * release go out as a headset-hook media button to com.loudtalks instead.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.zenretro.fasttalkie.FastTalkieApplication;
import com.zenretro.fasttalkie.R;

import preferences.AppPreferences;

public class ChannelController {
    public static final String TAG = "f";


    /**
     * Synchronized on the class, so it never runs at the same time as updateChannelState, the
     * other synchronized method here.
     */
    public static synchronized void sendCurrentChannelIntent(Context context){
        EventLogger.INSTANCE.logEvent(TAG, "Sending current channel intent: " + "android.intent.action.current_channel");
        sendIntent("android.intent.action.current_channel", context);
    }


    public static void sendIntent(String intentAction, Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(intentAction);
            String detectedApp = AppDetector.findInstalledPttApp(context);
            // For the voiceping client nothing is sent unless a listed package is installed.
            if(context.getResources().getString(R.string.client).equalsIgnoreCase("voiceping")){
                if(detectedApp == null){
                    EventLogger.INSTANCE.logEvent(TAG, "Bundle variant, but no voiceping installed. Cancel sending intent");
                    return;
                }
            }

            // detectedApp is null here only for non-voiceping clients; they target com.loudtalks
            // and ask it to stay hidden.
            if(detectedApp == null){
                intent.setPackage("com.loudtalks");
                intent.putExtra("com.zello.stayHidden", true);
            }else {
                intent.setPackage(detectedApp);
            }

            // Every broadcast carries this app's package name; any exception while building or
            // sending it is logged and not rethrown.
            intent.putExtra("SenderPackageName", context.getPackageName());
            context.sendBroadcast(intent);
            EventLogger.INSTANCE.logEvent(TAG, "Sending intent:" + intentAction +" app:"+detectedApp);


        } catch (Exception e) {
            Log.e(TAG, "Error on sending broadcast "+ e.getMessage());
        }
    }


    /**
     * Besides checking, this sends the PTT press when all checks pass, and the result tells
     * whether a press went out. The checks run in this order: screen locked, screen required but
     * off, then PTT disabled.
     */
    public static boolean isPttAllowed(Context context) {
        String pttMode = AppPreferences.getInstance().getPttMode();
        if (FastTalkieApplication.getInstance().isScreenLocked()){
            return false;
        }

        if(AppPreferences.getInstance().requiresScreenOn() && !AppDetector.isScreenOn(context)){
            return false;
        }

        // Disabled PTT only blocks when the selected mode is 0; with any other mode the press is
        // sent even though PTT is disabled.
        if(!AppPreferences.getInstance().isPttEnabled(context) && AppPreferences.getInstance().getSelectedMode() == 0){
            return false;
        }


        if (pttMode.equals("zello_media")) {
            sendMediaButton(context);
        } else {
            sendIntent("android.intent.action.PTT.down", context);
        }

        Log.d(TAG, "PTT down");
        return true;
    }

    public static void sendMediaButton(Context context) {
        // Press and release both send this same ACTION_UP headset-hook event, so the receiver
        // cannot tell the two apart.
        KeyEvent keyEvent = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK, 0);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setPackage("com.loudtalks");
        mediaButtonIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
        // An ordered broadcast limited to com.loudtalks, with no receiver permission required.
        context.sendOrderedBroadcast(mediaButtonIntent, null);
    }

    /**
     * Unlike isPttAllowed, this applies no lock, screen or enablement checks, so a release is
     * always sent.
     */
    public static void releasePtt(Context context) {
        if (AppPreferences.getInstance().getPttMode().equals("zello_media")) {
            sendMediaButton(context);
        } else {
            sendIntent("android.intent.action.PTT.up", context);
        }
        Log.d(TAG, "PTT up");
    }

    /**
     * nextKeyDown is read only for channel up and prevKeyDown only for channel down. The unused
     * flag may be anything, but all three are unboxed, so none may be null when read.
     */
    public static synchronized void updateChannelState(Context context, Boolean channelUp, Boolean nextKeyDown, Boolean prevKeyDown) {
        // Unlike isPttAllowed, there is no screen-on check here.
        if (FastTalkieApplication.getInstance().isScreenLocked())
            return;

        if(!AppPreferences.getInstance().isPttEnabled(context) && AppPreferences.getInstance().getSelectedMode() == 0){
            return;
        }


        // channelUp selects CHANNELUP or CHANNELDOWN, and the matching key flag selects .down or
        // .up; for example channelUp=false with prevKeyDown=true sends CHANNELDOWN.down.
        if (channelUp) {
            if (nextKeyDown) {
                sendIntent("android.intent.action.CHANNELUP.down", context);
            } else {
                sendIntent("android.intent.action.CHANNELUP.up", context);
            }
        } else {
            if (prevKeyDown) {
                sendIntent("android.intent.action.CHANNELDOWN.down", context);
            } else {
                sendIntent("android.intent.action.CHANNELDOWN.up", context);
            }
        }
    }

}
