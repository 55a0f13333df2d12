/*
 * Base for the accessibility service that builds a Hilt ServiceComponentManager on first use and
 * injects the subclass once before the service starts. The component it exposes is cast to
 * ServiceInjector, whose inject method takes a FastTalkieAccessibilityService.
 */
package com.zenretro.fasttalkie.services;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.accessibilityservice.AccessibilityService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

abstract class HiltAccessibilityService extends AccessibilityService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking on the volatile field creates the manager at most once even if
        // threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The flag turns repeated calls into no-ops.
        if (!injected) {
            injected = true;
            ServiceInjector injector = ((ServiceInjector) generatedComponent());
            injector.inject(UnsafeCasts.unsafeCast(this));

        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so injected fields are set before the service
        // starts working.
        injectIfNeeded();
        super.onCreate();
    }
}
