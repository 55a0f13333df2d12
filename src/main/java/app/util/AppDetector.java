/*
 * Works out which push-to-talk target apps are installed or enabled and which variant and package
 * broadcasts should go to, plus small helpers for a PTT hint text, opening a URL and checking the
 * screen. Installation checks go through isPackageInstalled. The packages in
 * Constants.restrictedPackages are checked before com.loudtalks, so a device that has both
 * resolves to the listed package.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;

import com.zenretro.fasttalkie.FastTalkieApplication;
import com.zenretro.fasttalkie.R;

import preferences.AppPreferences;

public class AppDetector {
    public static final String TAG = "b";

    /**
     * Returns true at the first listed package that is installed; an empty list gives false.
     */
    public static boolean hasKnownPttApp(Context context) {
        for (int i = 0; i < Constants.restrictedPackages.size(); i++) {
            if (isPackageInstalled(context, Constants.restrictedPackages.get(i))){
                return true;
            }
        }
        return false;
    }

    /**
     * Gives "vp" for the voiceping client, when any listed package is installed, or when
     * com.loudtalks is absent; only a non-voiceping build with com.loudtalks and none of the
     * listed packages gets "zello".
     */
    public static String getAppVariant(Context context){
        if(context.getResources().getString(R.string.client).equalsIgnoreCase("voiceping")){
            return "vp";
        }else{
            for (int i = 0; i < Constants.restrictedPackages.size(); i++) {
                if (isPackageInstalled(context, Constants.restrictedPackages.get(i))) {
                    return "vp";
                }
            }
            if(isPackageInstalled(context, "com.loudtalks")){
                return "zello";
            }else {
                return "vp";
            }
        }
    }


    /**
     * Same precedence as getAppVariant: the voiceping client accepts only the listed packages,
     * while other builds also accept com.loudtalks.
     */
    public static boolean hasPttApp(Context context) {
        if(context.getString(R.string.client).equalsIgnoreCase("voiceping")){
            return hasKnownPttApp(context);
        }else{
            return hasKnownPttApp(context) || isPackageInstalled(context, "com.loudtalks");
        }

    }

    /**
     * getPackageInfo serves only as an existence test; a missing package throws
     * NameNotFoundException, which is logged and turned into false.
     */
    public static boolean isPackageInstalled(Context context, String packageName){
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Requested package not found"+ e.getMessage());
        }
        return false;

    }

    /**
     * Counts the default and explicitly enabled states as enabled. Any disabled state gives false,
     * and so does any exception, such as one for an unknown package name, after it is logged.
     */
    public static boolean isPackageEnabled(Context context, String packageName){
        PackageManager pm = context.getPackageManager();
        try {
            return (pm.getApplicationEnabledSetting(packageName) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    || pm.getApplicationEnabledSetting(packageName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        } catch (Exception e) {
            Log.e(TAG, "Requested package not found" + e.getMessage());
        }
        return false;
    }

    /**
     * Volume keys get fixed display names, and any other key code falls back to the name stored in
     * preferences. The plain form is a single line; the other form puts the key name on its own
     * line.
     */
    public static SpannableStringBuilder buildPttHint(boolean isPlainText) {
        String keyName;
        if(AppPreferences.getInstance().getPttKeyCode(FastTalkieApplication.getInstance()) == KeyEvent.KEYCODE_VOLUME_DOWN){
            keyName = "Volume Down";
        }else if(AppPreferences.getInstance().getPttKeyCode(FastTalkieApplication.getInstance()) == KeyEvent.KEYCODE_VOLUME_UP){
            keyName = "Volume Up";
        }else{
            keyName = AppPreferences.getInstance().getPttKeyName(FastTalkieApplication.getInstance());
        }

        String plainString = "Hold "+keyName+" button to start PTT";
        SpannableStringBuilder sb = new SpannableStringBuilder(plainString);
        if(!isPlainText) {
            sb.clear();
            sb.append("Hold \n"+keyName+"\n button to start PTT");

            // Emphasize the key name line that follows "Hold \n"
            sb.setSpan(new StyleSpan(Typeface.BOLD), 5, 5 + keyName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For "Volume Up" (9 characters) the range is 5 to 15: index 5 is the newline after
            // "Hold " and indexes 6 to 14 are the name, so the whole name is enlarged.
            sb.setSpan(new RelativeSizeSpan(1.4f), 5, 5 + keyName.length() + 1, 0);

        }
        return sb;

    }

    /**
     * Returns the first installed package in list order, or null when none is installed;
     * ChannelController treats that null as the cue to fall back to com.loudtalks.
     */
    public static String findInstalledPttApp(Context context) {
        for (int i = 0; i < Constants.restrictedPackages.size(); i++) {
            if (isPackageInstalled(context, Constants.restrictedPackages.get(i))) {
                return Constants.restrictedPackages.get(i);
            }
        }
        return  null;
    }

    /**
     * No intent flags are added, and a URL with no matching handler makes startActivity throw
     * ActivityNotFoundException.
     */
    public static void openUrl(Context context, String url) {
        Intent positionIntent=new Intent(Intent.ACTION_VIEW);
        positionIntent.setData(Uri.parse(url));
        context.startActivity(positionIntent);
    }


    public static boolean isScreenOn(Context context) {
        boolean screenState = false;
        // On API 20 and later the screen counts as on when any display is not in STATE_OFF, so a
        // dozing or secondary display also counts. Older versions ask PowerManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);

            for (Display display : dm.getDisplays()) {
                if (display.getState() != Display.STATE_OFF) {
                    screenState = true;
                }
            }
            Log.i("SCREEN_DISPLAY", "screen state : " + screenState);
            return screenState;
        } else {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            Log.i("SCREEN_DISPLAY", "screen state : " + pm.isScreenOn());
            return pm.isScreenOn();
        }
    }

}
