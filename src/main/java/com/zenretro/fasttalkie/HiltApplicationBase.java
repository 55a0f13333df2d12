/*
 * Base Application that creates the app component lazily through ApplicationComponentManager and
 * injects the application once, before the rest of onCreate runs. The supplier builds the
 * component with an ApplicationContextModule that wraps this application.
 */
package com.zenretro.fasttalkie;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltApplicationBase extends android.app.Application implements GeneratedComponentManager {

    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder().setAppModule(new ApplicationContextModule(HiltApplicationBase.this)).build();
                }
            }
    );

    @Override
    public final Object generatedComponent(){
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    protected void injectIfNecessary() {
        // The flag is set before injecting, so later calls, and a call re-entered during
        // injection, do nothing.
        if (!injected) {
            injected = true;
            ((Injector) generatedComponent())
                    .inject((FastTalkieApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so subclass code after its own super.onCreate call
        // sees an injected object.
        injectIfNecessary();
        super.onCreate();
    }
}
