/*
 * Computes a SHA-1 digest of a package's single signing certificate through the package manager
 * wrapper. It returns null when no digest can be made. An unknown package throws
 * NameNotFoundException instead.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import packages.PackageManagerProvider;
import packages.PackageManagerWrapper;

public class PackageSignatures {
    
    public static byte[] getSignatureDigest(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageManagerWrapper packageManager = PackageManagerProvider.get(context);
        // GET_SIGNATURES fills in packageInfo.signatures.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // Packages with no signatures, or with more than one, give null rather than picking one.
        if (packageInfo.signatures == null || packageInfo.signatures.length != 1) {
            return null;
        }
        MessageDigest messageDigest = getMessageDigest("SHA1");
        if (messageDigest != null) {
            return messageDigest.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }
    
    /**
     * Makes two attempts at getInstance and returns null if both throw NoSuchAlgorithmException,
     * so callers must check for null.
     */
    public static MessageDigest getMessageDigest(String algorithm) {
        int i = 0;
        while (i < 2) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest != null) {
                    return messageDigest;
                }
            } catch (NoSuchAlgorithmException e) {
            }
            ++i;
        }
        return null;
    }

}
