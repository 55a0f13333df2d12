package billing;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here. Every purchase comes
 * back unpaid, unless a test's own call to setPaid has marked the product paid.
 */
public final class AppStore {
    private static final Set<String> paidProducts = new HashSet<>();

    private AppStore() {
    }

    public static AppStore connect(Context context) {
        return new AppStore();
    }

    /**
     * For tests only.
     */
    public static synchronized void setPaid(String productId, boolean paid) {
        if (paid) {
            paidProducts.add(productId);
        } else {
            paidProducts.remove(productId);
        }
    }

    /**
     * Returns whether the purchase of productId completed.
     */
    public synchronized boolean purchase(Activity activity, String productId) {
        return paidProducts.contains(productId);
    }
}
