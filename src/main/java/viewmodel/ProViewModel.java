/*
 * Holds the Pro screen's settings in memory. The constructor copies the stored values from the
 * AppPreferences singleton, passing the application instance as the Context argument. Getters then
 * serve them under the names the screen binds, and several getters read the same field. Setters
 * only overwrite fields, so a new instance shows stored values again unless the caller has written
 * them to AppPreferences.
 */
package viewmodel;

import preferences.AppPreferences;

import com.zenretro.fasttalkie.FastTalkieApplication;

/**
 * The in-memory settings the Pro screen binds. It starts from the stored values; its setters
 * change memory only, and callers persist through AppPreferences themselves.
 */
public class ProViewModel {
    /**
     * The only field taken from the constructor arguments. isProFeatureEnabled returns it.
     */
    private final boolean canLockScreen;
    /**
     * Backs both getPttText and getPttLabel, so setPttLabel changes what both return.
     */
    private String pttLabel;
    /**
     * Backs both getChannelText and getNextLabel.
     */
    private String nextLabel;
    /**
     * Backs both getPrevChannelText and getPrevLabel.
     */
    private String prevLabel;
    /**
     * Can be null, because getImageName defaults to null. getWallpaperText returns it unchanged.
     */
    private String imageName;
    /**
     * Starts at 0 when no key is stored, and at NO_MAPPING for the matching label.
     */
    private int pttKeyCode;
    private int nextKeyCode;
    private int prevKeyCode;
    /**
     * Starts from the stored count, or 100 when none is stored.
     */
    private int remainPresses;
    /**
     * Loaded from requiresScreenOn. isScreenOffEnabled returns this field.
     */
    private boolean screenOnEnabled;
    private boolean lockScreenEnabled;
    private boolean supportAllApps;
    // Written only by FastTalkieApplication's resetDefaults and setKeyCode.
    private String volumeMapping;
    private String channelMapping;
    private String volumeDownLabel;
    private String preset;
    private int volumeDownKeyCode;
    private int channelKeyCode;
    private int keyCode;
    /**
     * These three start at Java's default false because the constructor does not load them. Only
     * their setters change them.
     */
    private boolean pttEnabled;
    private boolean channelEnabled;
    private boolean overlayEnabled;

    /**
     * Only canLockScreen is kept from the arguments; the rest of the state is read from the
     * stored preferences.
     */
    public ProViewModel(String appDetector, String channelSettings, String volumeSettings,
                        String lastChannel, String channelList, int appCount, boolean canLockScreen,
                        int timeout, String mapping) {
        this.canLockScreen = canLockScreen;
        AppPreferences preferences = AppPreferences.getInstance();
        // The preference getters that take a Context are given the application instance.
        FastTalkieApplication context = FastTalkieApplication.getInstance();
        pttLabel = preferences.getPttKeyName(context);
        nextLabel = preferences.getNextLabel();
        prevLabel = preferences.getPrevLabel();
        imageName = preferences.getImageName();
        pttKeyCode = preferences.getPttKeyCode(context);
        nextKeyCode = preferences.getNextKeyCode();
        prevKeyCode = preferences.getPrevKeyCode();
        // A snapshot: later changes to the stored count do not reach this field unless
        // setRemainPresses is called.
        remainPresses = preferences.getRemainingPttPresses();
        screenOnEnabled = preferences.requiresScreenOn();
        lockScreenEnabled = preferences.isLockScreenEnabled();
        supportAllApps = preferences.isSupportAllApps();
    }

    public String getPttText() {
        return pttLabel;
    }

    public String getChannelText() {
        return nextLabel;
    }

    public String getPrevChannelText() {
        return prevLabel;
    }

    public String getWallpaperText() {
        return imageName;
    }

    public boolean isScreenOffEnabled() {
        return screenOnEnabled;
    }

    public boolean isProFeatureEnabled() {
        return canLockScreen;
    }

    public String getPttLabel() {
        return pttLabel;
    }

    public void setPttLabel(String pttLabel) {
        this.pttLabel = pttLabel;
    }

    public String getNextLabel() {
        return nextLabel;
    }

    public void setNextLabel(String nextLabel) {
        this.nextLabel = nextLabel;
    }

    public String getPrevLabel() {
        return prevLabel;
    }

    public void setPrevLabel(String prevLabel) {
        this.prevLabel = prevLabel;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getPttKeyCode() {
        return pttKeyCode;
    }

    public void setPttKeyCode(int pttKeyCode) {
        this.pttKeyCode = pttKeyCode;
    }

    public int getNextKeyCode() {
        return nextKeyCode;
    }

    public void setNextKeyCode(int nextKeyCode) {
        this.nextKeyCode = nextKeyCode;
    }

    public int getPrevKeyCode() {
        return prevKeyCode;
    }

    public void setPrevKeyCode(int prevKeyCode) {
        this.prevKeyCode = prevKeyCode;
    }

    public int getRemainPresses() {
        return remainPresses;
    }

    public void setRemainPresses(int remainPresses) {
        this.remainPresses = remainPresses;
    }

    public void setScreenOnEnabled(boolean screenOnEnabled) {
        this.screenOnEnabled = screenOnEnabled;
    }

    public boolean isLockScreenEnabled() {
        return lockScreenEnabled;
    }

    public void setLockScreenEnabled(boolean lockScreenEnabled) {
        this.lockScreenEnabled = lockScreenEnabled;
    }

    public boolean isSupportAllApps() {
        return supportAllApps;
    }

    public void setSupportAllApps(boolean supportAllApps) {
        this.supportAllApps = supportAllApps;
    }

    public void setVolumeMapping(String volumeMapping) {
        this.volumeMapping = volumeMapping;
    }

    public void setChannelMapping(String channelMapping) {
        this.channelMapping = channelMapping;
    }

    public void setVolumeDownLabel(String volumeDownLabel) {
        this.volumeDownLabel = volumeDownLabel;
    }

    public void setVolumeDownKeyCode(int volumeDownKeyCode) {
        this.volumeDownKeyCode = volumeDownKeyCode;
    }

    public void setChannelKeyCode(int channelKeyCode) {
        this.channelKeyCode = channelKeyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void setPreset(String preset) {
        this.preset = preset;
    }

    public void setPttEnabled(boolean pttEnabled) {
        this.pttEnabled = pttEnabled;
    }

    public void setChannelEnabled(boolean channelEnabled) {
        this.channelEnabled = channelEnabled;
    }

    public void setOverlayEnabled(boolean overlayEnabled) {
        this.overlayEnabled = overlayEnabled;
    }
}
