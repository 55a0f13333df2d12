package com.zenretro.fasttalkie;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * What the tests set up on the device as its user would: installed apps and the accessibility
 * switch.
 */
public final class Devices {
    private Devices() {
    }

    public static FastTalkieApplication app() {
        // The cast holds only while the manifest names FastTalkieApplication as the application
        // class.
        return (FastTalkieApplication) RuntimeEnvironment.getApplication();
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Exists only in the shadow package manager: queries find it, nothing runs.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    public static void enableAccessibilityService() {
        // package/class form, as the accessibility settings store it; this replaces any earlier
        // list.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.zenretro.fasttalkie/com.zenretro.fasttalkie.services.FastTalkieAccessibilityService");
    }

    public static String storedString(String key) {
        // Same file name as AppPreferences; null when the key was never written.
        return app().getSharedPreferences("fasttalkie_preferences", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * The day's event log once it holds the expected text (lines are written on a background
     * thread), or as it is after five seconds.
     */
    public static String todaysLog(String expected) throws Exception {
        File log = new File(app().getExternalFilesDir(null),
                "Log" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt");
        String text = "";
        // If the expected text never appears, returns the last text read, which may be empty.
        for (int i = 0; i < 50 && !text.contains(expected); i++) {
            Thread.sleep(100);
            text = log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
        }
        return text;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
