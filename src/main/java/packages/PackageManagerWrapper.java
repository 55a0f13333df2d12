/*
 * Thin wrapper around a Context that forwards permission and package queries to the package
 * manager and the app-ops service. Most methods are one-line pass-throughs. Two add logic:
 * checking that a package belongs to a uid, and deciding whether the current binder caller is an
 * instant app.
 */
package packages;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import util.VersionUtils;

public class PackageManagerWrapper {

    private final Context context;

    public int checkPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * From KitKat, AppOpsManager.checkPackage throws SecurityException when the uid does not own
     * the package, and that maps to false. Older releases scan getPackagesForUid instead, and a
     * null name or null list gives false. For example, a uid owning {"a","b"} with pname "b" gives
     * true.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean checkPackageForUid(int uid, String pname) {
        if (VersionUtils.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager)this.context.getSystemService(Context.APP_OPS_SERVICE);
                appOpsManager.checkPackage(uid, pname);
                return true;
            } catch (java.lang.SecurityException securityException) {
                return false;
            }
        } 
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
        if (pname != null && packagesForUid != null)
            for (int i = 0; i < packagesForUid.length; i++) {
                if (pname.equals(packagesForUid[i]))
                    return true;
            }
        return false;
    }

    public final PackageInfo getPackageInfoCompat(String packageName, int flags, int uid) throws PackageManager.NameNotFoundException {
        // The flags and uid arguments are ignored; GET_SIGNATURES is always passed.
        return this.context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    }

    public final String[] getPackagesForUid(int uid) {
        return context.getPackageManager().getPackagesForUid(uid);
    }

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }

    /**
     * A call from this same process goes to the cached InstantAppDetector check. For any other
     * caller, Oreo and later resolve the calling uid to a package name and ask the package
     * manager. An unknown uid or an older release gives false.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid())
            return InstantAppDetector.isInstantApp(this.context); 
        if (VersionUtils.isAtLeastOreo()) {
            String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (packageName != null)
                return this.context.getPackageManager().isInstantApp(packageName);
        }
        return false;
    }
}
