/*
 * Sets the service's package-private lockScreenReceiver field directly, which works only because
 * both classes share this package.
 */
package com.zenretro.fasttalkie.services;

import com.zenretro.fasttalkie.reciver.LockScreenIntentReceiver;

public final class ServiceReceiverInjector {
  public static void injectReceiver(FastTalkieAccessibilityService service, LockScreenIntentReceiver receiver) {
    service.lockScreenReceiver = receiver;
  }
}
