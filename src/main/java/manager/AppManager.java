package manager;

import android.app.Activity;
import android.content.Context;

import billing.AppStore;
import listeners.ProPurchaseListener;
import preferences.AppPreferences;

/**
 * Sells the Pro features through the app store. A completed purchase is recorded and reported to
 * the activity; an unpaid one changes nothing.
 */
public class AppManager {
    /**
     * The store product id; it must match the product the store lists.
     */
    public static final String PRO_PRODUCT_ID = "fasttalkie_pro";

    private final AppStore store;

    private AppManager(AppStore store) {
        this.store = store;
    }

    public static AppManager create(Context context) {
        return new AppManager(AppStore.connect(context));
    }

    public void startPurchase(Activity activity) {
        // Any false result returns before anything is stored or reported.
        if (!store.purchase(activity, PRO_PRODUCT_ID)) {
            return;
        }
        // Recorded before the listener is told, so the listener reads the purchase as done.
        AppPreferences.getInstance().recordProPurchase();
        // An activity without the listener still gets the purchase stored, just without a
        // callback.
        if (activity instanceof ProPurchaseListener) {
            ((ProPurchaseListener) activity).onProPurchased();
        }
    }
}
