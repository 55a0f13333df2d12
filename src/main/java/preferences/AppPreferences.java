/*
 * Keeps the app's settings in one private SharedPreferences file behind a lazily created
 * singleton. Each public getter or setter goes through a typed helper that fetches the file from
 * the application at call time. Writes use apply(), so later reads see them at once while the disk
 * write happens in the background. Several getters are aliases that read the same key. The
 * system-state methods read nothing from the file: they ask AccessibilityChecker, the device
 * policy manager or AppOps.
 */
package preferences;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.zenretro.fasttalkie.FastTalkieApplication;
import com.zenretro.fasttalkie.services.FastTalkieAccessibilityService;

import app.util.AccessibilityChecker;

/**
 * The app's stored settings, kept in its SharedPreferences so they survive a restart. Where the
 * code writes a value under one name and reads it under another, both names use one key.
 */
public class AppPreferences {
    /**
     * The tests read the same file by this name to check stored values.
     */
    private static final String NAME = "fasttalkie_preferences";
    /**
     * The label returned for a key slot until a captured key's label is stored.
     */
    private static final String NO_MAPPING = "No Mapping";
    private static AppPreferences instance;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance. The
     * instance holds no values itself.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /**
     * Looked up on every call, so the preferences always belong to the current application.
     */
    private SharedPreferences prefs() {
        // getSharedPreferences returns the same cached object for a given name within a process,
        // so fetching it on each call does not reopen the file.
        return FastTalkieApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    private int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    private void putString(String key, String value) {
        // apply() updates memory immediately and reports no disk failure to the caller.
        prefs().edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    // Key mapping: 0 is KeyEvent.KEYCODE_UNKNOWN, so no key is mapped by default.

    public int getPttKeyCode(Context context) {
        return getInt("ptt_key_code", 0);
    }

    public void setPttKeyCode(int keyCode) {
        putInt("ptt_key_code", keyCode);
    }

    public String getPttKeyName(Context context) {
        // A missing label reads as NO_MAPPING, while the matching key code reads as 0.
        return getString("ptt_label", NO_MAPPING);
    }

    public void setPttLabel(String label) {
        putString("ptt_label", label);
    }

    public int getNextKeyCode() {
        return getInt("next_key_code", 0);
    }

    public int getNextChannelKeyCode() {
        // An alias that reads the same "next_key_code" key as getNextKeyCode.
        return getNextKeyCode();
    }

    public void setNextKeyCode(int keyCode) {
        putInt("next_key_code", keyCode);
    }

    public String getNextLabel() {
        return getString("next_label", NO_MAPPING);
    }

    public void setNextLabel(String label) {
        putString("next_label", label);
    }

    public int getPrevKeyCode() {
        return getInt("prev_key_code", 0);
    }

    public int getPrevChannelKeyCode() {
        // An alias that reads the same "prev_key_code" key as getPrevKeyCode.
        return getPrevKeyCode();
    }

    public void setPrevKeyCode(int keyCode) {
        putInt("prev_key_code", keyCode);
    }

    public String getPrevLabel() {
        return getString("prev_label", NO_MAPPING);
    }

    public void setPrevLabel(String label) {
        putString("prev_label", label);
    }

    // PTT behaviour

    public boolean isPttEnabled(Context context) {
        // True until a false value is stored. This class has no setter for it.
        return getBoolean("ptt_enabled", true);
    }

    /**
     * "zello_media" sends a headset-hook media button; anything else sends the PTT broadcasts.
     */
    public String getPttMode() {
        // Any stored value other than "zello_media", including this default "broadcast", selects
        // the broadcast path.
        return getString("ptt_mode", "broadcast");
    }

    public int getSelectedMode() {
        // An int mode that reads as 0 when none is stored.
        return getInt("selected_mode", 0);
    }

    public boolean requiresScreenOn() {
        // Defaults to false. setScreenOnEnabled writes the same key.
        return getBoolean("screen_on", false);
    }

    public void setScreenOnEnabled(boolean enabled) {
        putBoolean("screen_on", enabled);
    }

    public String getPackageTag() {
        // Reads as the empty string when unset. This class never writes it.
        return getString("package_tag", "");
    }

    /**
     * The app variant the setup screen detected: "vp" or "zello".
     */
    public String getClient() {
        // Empty until setAppVariant stores a value.
        return getString("client", "");
    }

    /**
     * Writes the "client" key that getClient reads.
     */
    public void setAppVariant(String variant) {
        putString("client", variant);
    }

    // Lock screen

    public boolean isLockEnabled() {
        // Defaults to false. The application tests start the lock service only after
        // setFastTalkieEnabled(true) has stored this key.
        return getBoolean("lock_enabled", false);
    }

    public void setFastTalkieEnabled(boolean enabled) {
        // Writes "lock_enabled", the key isLockEnabled reads.
        putBoolean("lock_enabled", enabled);
    }

    public String getLockMode() {
        // Reads as the empty string when unset. getLockModeName returns the same value.
        return getString("lock_mode", "");
    }

    public String getLockModeName() {
        return getLockMode();
    }

    public boolean isLockScreenEnabled() {
        // A separate key from "lock_enabled", so it can differ from isLockEnabled.
        return getBoolean("lock_screen_enabled", false);
    }

    public void setLockScreenEnabled(boolean enabled) {
        putBoolean("lock_screen_enabled", enabled);
    }

    public boolean isSupportAllApps() {
        return getBoolean("support_all_apps", false);
    }

    public void setSupportAllApps(boolean enabled) {
        putBoolean("support_all_apps", enabled);
    }

    public String getImageName() {
        // Unlike the other string getters, this defaults to null, so callers must handle a missing
        // image name.
        return getString("image_name", null);
    }

    public void setImageName(String imageName) {
        putString("image_name", imageName);
    }

    public void setWallpaperPath(String path) {
        // This class has no getter for this key.
        putString("wallpaper_path", path);
    }

    public void setPin(String pin) {
        putString("pin", pin);
    }

    // Zello join screen

    public boolean isRedirectPending() {
        return getBoolean("redirect_pending", false);
    }

    public void setRedirectPending(boolean pending) {
        putBoolean("redirect_pending", pending);
    }

    public boolean isZelloJoinPending() {
        return getBoolean("zello_join_pending", false);
    }

    public void setZelloJoinPending(boolean pending) {
        putBoolean("zello_join_pending", pending);
    }

    public void setZelloScreenVisible(boolean visible) {
        putBoolean("zello_screen_visible", visible);
    }

    // Trial and purchase

    public int getRemainingPttPresses() {
        // A fresh install reads 100 remaining presses until a count is stored.
        return getInt("remaining_ptt_presses", 100);
    }

    public void setRemainingPttPresses(int presses) {
        putInt("remaining_ptt_presses", presses);
    }

    /**
     * Set only by a completed store purchase (AppManager).
     */
    public boolean isProPurchased(Context context) {
        return getBoolean("pro_purchased", false);
    }

    public boolean hasProPurchased(Context context) {
        // An alias of isProPurchased.
        return isProPurchased(context);
    }

    public void recordProPurchase() {
        putBoolean("pro_purchased", true);
    }

    public boolean canConsumeFreePtt(Context context) {
        // Depends only on the purchase flag, not on the remaining press count, so it stays true
        // when that count is 0.
        return !isProPurchased(context);
    }

    /**
     * The Pro demo switch: it turns the demo on and does not mark Pro as purchased.
     */
    public boolean isProEnabled(Context context) {
        return getBoolean("pro_demo", false);
    }

    public void setProPurchased(boolean enabled) {
        // Writes "pro_demo", which isProEnabled reads. In this class only recordProPurchase writes
        // "pro_purchased".
        putBoolean("pro_demo", enabled);
    }

    // System state

    public boolean isAccessibilityEnabled(Context context) {
        // Checked live on each call, never stored.
        return AccessibilityChecker.isAccessibilityServiceEnabled(context, FastTalkieAccessibilityService.class);
    }

    /**
     * The application's onCreate sets the policy manager and then the admin component, so both
     * are known once the component is.
     */
    public boolean isDeviceAdminReady(Context context) {
        // The && short-circuits, so isAdminActive is not reached while the component is still
        // null.
        return FastTalkieApplication.adminComponent != null
                && FastTalkieApplication.devicePolicyManager.isAdminActive(FastTalkieApplication.adminComponent);
    }

    public boolean isUsageAccessGranted(Context context) {
        // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts, so
        // MODE_DEFAULT reads as not granted.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    // Values read only when the settings model is built, and written only by resetDefaults

    public String getAppDetector(Context context) {
        return getString("app_detector", "");
    }

    public String getChannelSettings() {
        return getString("channel_settings", "");
    }

    public String getVolumeSettings() {
        return getString("volume_settings", "");
    }

    public String getLastChannel() {
        return getString("last_channel", "");
    }

    public String getChannelList() {
        return getString("channel_list", "");
    }

    public int getAppCount() {
        return getInt("app_count", 0);
    }

    public int getTimeout() {
        return getInt("timeout", 0);
    }

    public String getMapping() {
        // Defaults to NO_MAPPING, like the key labels, rather than the empty string.
        return getString("mapping", NO_MAPPING);
    }

    public void setVolumeMapping(String mapping) {
        // Stored under its own key, with no matching getter in this class.
        putString("volume_mapping", mapping);
    }

    public void setChannelMapping(String mapping) {
        putString("channel_mapping", mapping);
    }

    public void setVolumeDownLabel(String label) {
        putString("volume_down_label", label);
    }

    public void setVolumeDownKeyCode(int keyCode) {
        putInt("volume_down_key_code", keyCode);
    }

    public void setChannelKeyCode(int keyCode) {
        putInt("channel_key_code", keyCode);
    }

    public void setKeyCode(int keyCode) {
        putInt("key_code", keyCode);
    }

    public void setPreset(String preset) {
        putString("preset", preset);
    }
}
