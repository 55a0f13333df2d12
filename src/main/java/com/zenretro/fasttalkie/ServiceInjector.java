/*
 * Abstract service-level component type that merges the services package's injector contract with
 * the library's service component markers.
 */
package com.zenretro.fasttalkie;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceInjector
        implements com.zenretro.fasttalkie.services.ServiceInjector, ServiceComponent,
        GeneratedComponent {
}
