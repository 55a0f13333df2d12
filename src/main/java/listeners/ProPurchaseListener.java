package listeners;

/**
 * Told by AppManager once the Pro purchase has completed and been recorded.
 */
public interface ProPurchaseListener {
    /**
     * By this call isProPurchased already reads true, because apply updates memory at once.
     */
    void onProPurchased();
}
