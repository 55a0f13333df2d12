/*
 * Injection hook the Hilt component is cast to for the accessibility service.
 */
package com.zenretro.fasttalkie.services;

public interface ServiceInjector {
  void inject(FastTalkieAccessibilityService service);
}
