/*
 * Single-method contract the app component implements to inject the application object.
 */
package com.zenretro.fasttalkie;

public interface Injector {
    void inject(FastTalkieApplication fastTalkieApplication);
}
