/*
 * Answers whether the app is an instant app and caches the answer for one application context.
 * From Oreo it asks the package manager. Earlier releases probe for a runtime class by name. The
 * method is synchronized, so the two static fields always change together.
 */
package packages;

import android.content.Context;

import util.VersionUtils;

public class InstantAppDetector {
    private static Context appContext;

    private static Boolean cachedResult;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cache hits only when the same application context object comes back. Any other
        // context recomputes the answer and replaces the cache.
        if (appContext != null && cachedResult != null && appContext == applicationContext) return cachedResult.booleanValue();
        cachedResult = null;
        if (VersionUtils.isAtLeastOreo()) {
            cachedResult = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                // If the class is found the answer is true, and ClassNotFoundException makes it
                // false.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = Boolean.valueOf(true);
            } catch (ClassNotFoundException classNotFoundException) {
                cachedResult = Boolean.valueOf(false);
            }
        }
        appContext = applicationContext;
        return cachedResult.booleanValue();
    }
}
