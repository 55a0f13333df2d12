/*
 * Merges the application injector, the service-builder source and the library's component entry
 * points into one abstract type for the app component to implement.
 */
package com.zenretro.fasttalkie;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import di.ServiceComponentBuilderProvider;

public abstract class ApplicationInjector
    implements Injector, ServiceComponentBuilderProvider,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {}
