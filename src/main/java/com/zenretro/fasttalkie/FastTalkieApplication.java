/*
 * Keeps process-wide state for the rest of the app: lock and overlay flags, foreground tracking, a
 * key-capture dialog flag, and LiveData for readiness and volume/channel mode. onCreate builds the
 * settings view-model from AppPreferences and starts the lock-screen foreground service when
 * locking is enabled. It then publishes readiness and looks up the device policy manager and admin
 * component. Setters such as setKeyCode and setPttPresses write the in-memory view-model when it
 * exists and also AppPreferences, keeping the two in step. Other classes reach the object through
 * the static getInstance, which returns the instance the constructor recorded.
 */
package com.zenretro.fasttalkie;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.zenretro.fasttalkie.activities.ProActivity;
import com.zenretro.fasttalkie.services.LockScreenService;

import manager.AppManager;
import viewmodel.ProViewModel;
import preferences.AppPreferences;

public class FastTalkieApplication extends HiltApplicationBase {


    /**
     * Returned by isScreenLocked(). isLockScreenActive() reads overlayActive instead.
     */
    public boolean lockScreenActive = false;
    public boolean serviceEnabled = false;
    public boolean overlayActive = false;
    /**
     * Set to TRUE near the end of onCreate, after the settings exist and the lock service has been
     * started if enabled.
     */
    public MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();
    private boolean inForeground = false;
    private boolean dialogShowing = false;
    /**
     * True while the volume keys are in volume mode, false in channel mode.
     */
    public MutableLiveData<Boolean> volumeMode = new MutableLiveData<>(true);
    private static FastTalkieApplication instance;
    /**
     * Static so code without a context can reach them. Both stay null until onCreate runs.
     */
    public static DevicePolicyManager devicePolicyManager;
    public static ComponentName adminComponent;
    public AppManager appManager;
    private ProViewModel settings;


    public FastTalkieApplication() {
        // Records the instance so that getInstance returns this object.
        instance = this;
    }

    /**
     * Does nothing below Android O. On O and above it registers a low-importance channel whose id
     * is the package name; registering the same id again does not add a second channel.
     */
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            String name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel mChannel = new NotificationChannel(getPackageName(), name, importance);

            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);

            mNotificationManager.createNotificationChannel(mChannel);
        }
    }


    /**
     * Reads each setting from AppPreferences into a new ProViewModel, replacing any existing one.
     * The lock-capability flag is computed by canLockScreen at this moment.
     */
    private void initSettings() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        settings = new ProViewModel(
                appPreferences.getAppDetector(FastTalkieApplication.getInstance()),
                appPreferences.getChannelSettings(),
                appPreferences.getVolumeSettings(),
                appPreferences.getLastChannel(),
                appPreferences.getChannelList(),
                appPreferences.getAppCount(),
                canLockScreen(),
                appPreferences.getTimeout(),
                appPreferences.getMapping()
        );
    }

    public static FastTalkieApplication getInstance() {
        if (instance == null) {
            instance = new FastTalkieApplication();
        }
        return instance;
    }




    /**
     * BaseActivity calls this from onPause and calls markForeground from onResume. When one
     * activity hands over to another, its onPause runs before the next onResume, so the flag ends
     * up true.
     */
    public void markBackground() {
        inForeground = false;
    }

    public void markForeground() {
        inForeground = true;
    }

    public boolean isAppVisible() {
        return isForeground();
    }

    public boolean isPaused() {
        return !isForeground();
    }

    /**
     * Set while the key-capture dialog shows, so the accessibility service leaves keys to it.
     */
    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    /**
     * True only while setDialogShowing(true) is in effect.
     */
    public boolean isKeyHandlingDisabled() {
        return dialogShowing;
    }

    /**
     * Stores the remaining free presses, in memory too when the settings exist, as setKeyCode does.
     */
    public void setPttPresses(int remaining) {
        // settings may still be null here; the preference write happens either way.
        if (this.settings != null) {
            this.settings.setRemainPresses(remaining);
        }
        AppPreferences.getInstance().setRemainingPttPresses(remaining);
    }

    /**
     * Opens the Pro screen, which offers the purchase once no free presses are left.
     */
    public void showProDialog() {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, which has no task of its own.
        startActivity(new Intent(this, ProActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void onBootCompleted() {
        // Starts the lock service only when the lock preference is enabled, with the same check
        // onCreate makes.
        if (AppPreferences.getInstance().isLockEnabled()) {
            startLockScreenService();
        }
    }


    public void startLockScreenService() {
        // Below Android O nothing starts. On O and above, the channel is created first so that the
        // foreground service has a channel for the notification it must show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
            ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), LockScreenService.class));
        }
    }

    public ProViewModel getSettings() {
        // Builds the settings on first use if they do not exist yet.
        if (settings == null) {
            initSettings();
        }
        return settings;
    }

    public boolean isForeground() {
        return inForeground;
    }

    public boolean isLockScreenActive() {
        return overlayActive;
    }

    public boolean isScreenLocked() {
        return lockScreenActive;
    }

    /**
     * Needs device admin, plus either the accessibility service or usage access with an app count
     * above zero. For example, admin ready, accessibility off, usage access granted and app count
     * 0 gives false.
     */
    public boolean canLockScreen() {
        return AppPreferences.getInstance().isDeviceAdminReady(getApplicationContext()) &&
                (
                        AppPreferences.getInstance().isAccessibilityEnabled(getInstance()) ||
                                (
                                        AppPreferences.getInstance().isUsageAccessGranted(getInstance()) &&
                                                AppPreferences.getInstance().getAppCount() > 0
                                )
                )
        ;
    }

    /**
     * The same condition as canLockScreen, without the device-admin requirement.
     */
    public boolean isAccessibilityReady() {
        return AppPreferences.getInstance().isAccessibilityEnabled(getInstance()) ||
                (
                        AppPreferences.getInstance().isUsageAccessGranted(getInstance()) &&
                                AppPreferences.getInstance().getAppCount() > 0
                );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The settings are built before readyLiveData turns true, so observers of readiness find
        // them in place.
        initSettings();
        if (AppPreferences.getInstance().isLockEnabled()) {
            startLockScreenService();
        }
        readyLiveData.setValue(Boolean.TRUE);
        devicePolicyManager = (DevicePolicyManager) getSystemService(
                Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this, AdminReceiver.class);
        appManager = AppManager.create(this);
    }

    /**
     * Writes the same defaults to AppPreferences and to the in-memory settings; the three enable
     * flags at the end are reset only in memory. settings must already exist, because it is used
     * here without the null check that setKeyCode makes.
     */
    public void resetDefaults() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        appPreferences.setVolumeMapping("No Mapping");
        appPreferences.setChannelMapping("No Mapping");
        appPreferences.setVolumeDownLabel("Volume Down");
        appPreferences.setVolumeDownKeyCode(KeyEvent.KEYCODE_VOLUME_DOWN);
        // KEYCODE_UNKNOWN means no key is assigned.
        appPreferences.setPttKeyCode(KeyEvent.KEYCODE_UNKNOWN);
        appPreferences.setChannelKeyCode(KeyEvent.KEYCODE_UNKNOWN);
        appPreferences.setPreset("Default");
        settings.setVolumeMapping("No Mapping");
        settings.setChannelMapping("No Mapping");
        settings.setVolumeDownLabel("Volume Down");
        settings.setVolumeDownKeyCode(KeyEvent.KEYCODE_VOLUME_DOWN);
        settings.setPttKeyCode(KeyEvent.KEYCODE_UNKNOWN);
        settings.setChannelKeyCode(KeyEvent.KEYCODE_UNKNOWN);
        settings.setPreset("Default");
        settings.setPttEnabled(false);
        settings.setChannelEnabled(false);
        settings.setOverlayEnabled(false);
    }

    public void setLockScreenActive(boolean lockScreenActive) {
        this.lockScreenActive = lockScreenActive;
    }

    public void setServiceEnabled(boolean serviceEnabled) {
        this.serviceEnabled = serviceEnabled;
    }

    public void setOverlayActive(boolean overlayActive) {
        this.overlayActive = overlayActive;
    }

    public void setSettings(ProViewModel settings) {
        this.settings = settings;
    }

    /**
     * Writes to the in-memory settings and to AppPreferences, in the same way as setPttPresses.
     */
    public void setKeyCode(int keyCode) {
        if (this.settings != null) {
            this.settings.setKeyCode(keyCode);
        }
        AppPreferences.getInstance().setKeyCode(keyCode);
    }


    /**
     * Device admin receiver named by adminComponent. Both overrides only call the base class.
     */
    public static class AdminReceiver extends DeviceAdminReceiver {



        @Override
        public void onEnabled(Context context, Intent intent) {
            super.onEnabled(context, intent);
        }

        @Override
        public void onDisabled(Context context, Intent intent) {
            super.onDisabled(context, intent);
        }
    }
}
