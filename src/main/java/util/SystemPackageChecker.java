/*
 * Reports whether an installed package is in the stopped state by reading its application flags
 * through the package manager wrapper.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import packages.PackageManagerProvider;
import packages.PackageManagerWrapper;

public class SystemPackageChecker {

    /**
     * Returns whether the stopped flag is set; an unknown package gives false.
     */
    public static boolean isPackageStopped(Context context, String packageName) {
        "com.google.android.gms".equals(packageName);
        try {
            PackageManagerWrapper packageManager = PackageManagerProvider.get(context);
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // Masking keeps only the stopped bit, so other flags on the app do not affect the
            // answer.
            return (applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
