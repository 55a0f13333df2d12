package com.zenretro.fasttalkie;

import android.app.Service;

/**
 * Builds a service component; Hilt's ServiceComponentManager reaches it through the application
 * component.
 */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    /**
     * Narrows the return type so chained calls stay on this builder.
     */
    @Override
    ServiceComponentBuilder service(Service service);

    /**
     * Returns the app's ServiceInjector in place of the base component type.
     */
    @Override
    ServiceInjector build();
}
