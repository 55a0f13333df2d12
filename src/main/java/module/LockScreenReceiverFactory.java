package module;

import com.zenretro.fasttalkie.reciver.LockScreenIntentReceiver;

/**
 * Provides the screen on/off receiver injected into the accessibility service.
 */
public final class LockScreenReceiverFactory {
    private LockScreenReceiverFactory() {
    }

    public static LockScreenIntentReceiver create() {
        // A new receiver on each call; enabled is static, so every instance shares it.
        return new LockScreenIntentReceiver();
    }
}
