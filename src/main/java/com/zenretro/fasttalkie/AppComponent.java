/*
 * Wires the application's dependency graph. builder() collects the application context module, and
 * build() returns the app-level injector, which hands out service-level injectors through
 * serviceComponentBuilder(). Injecting the accessibility service takes a lock-screen intent
 * receiver from a provider created once per app component and passes it to
 * ServiceReceiverInjector. That provider is wrapped in DoubleCheck, so every service injected from
 * the same app component shares one receiver instance. The application and receiver inject methods
 * have empty bodies.
 */
package com.zenretro.fasttalkie;

import android.app.Service;

import com.zenretro.fasttalkie.reciver.LockScreenIntentReceiver;
import com.zenretro.fasttalkie.services.FastTalkieAccessibilityService;
import com.zenretro.fasttalkie.services.ServiceReceiverInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import module.LockScreenReceiverFactory;

public final class AppComponent {
  private AppComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /** Builder for AppComponent. */
  public static final class Builder {
    private ApplicationContextModule appModule;

    private Builder() {
    }

    public Builder setAppModule(ApplicationContextModule appModule) {
      // Rejects null at once. build() separately rejects a builder whose setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ApplicationInjector build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  private static final class AppComponentImpl extends ApplicationInjector {
    private final ApplicationContextModule appModule;

    private final AppComponentImpl self = this;

    private Provider<LockScreenIntentReceiver> lockScreenIntentReceiverProvider;

    private AppComponentImpl(ApplicationContextModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);

    }

    /**
     * Runs once, from the constructor. The DoubleCheck wrapper calls the switching provider's
     * get() only on the first request and returns that cached receiver on every later request.
     */
    private void initialize(final ApplicationContextModule appModuleParam) {
      // the receiver is created through a caching wrapper around the switching provider
      this.lockScreenIntentReceiverProvider = DoubleCheck.provider(new SwitchingProvider<LockScreenIntentReceiver>(self, 0));
    }

    @Override
    public void inject(FastTalkieApplication application) {
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilderImpl(self);
    }

    @Override
    public void injectReceiver(LockScreenIntentReceiver lockScreenIntentReceiver) {
    }

    /**
     * Maps a small integer id to one construction call, so a single provider class can serve each
     * binding. Id 0 builds the lock-screen receiver through its factory; any other id throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl componentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) LockScreenReceiverFactory.create();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Service for one service-level injector. Each call to serviceComponentBuilder()
   * makes a fresh builder tied to the same app component.
   */
  private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private Service service;

    private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceInjector build() {
      // Throws if service(...) was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }
  }

  private static final class ServiceComponentImpl extends ServiceInjector {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl self = this;

    private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;

    }


    @Override
    public void inject(FastTalkieAccessibilityService service) {
      injectService(service);
    }

    /**
     * Reads the receiver through the app component's cached provider, so repeated injections get
     * the same receiver rather than one each.
     */
    private FastTalkieAccessibilityService injectService(FastTalkieAccessibilityService instance) {
      ServiceReceiverInjector.injectReceiver(instance, appComponentImpl.lockScreenIntentReceiverProvider.get());
      return instance;
    }
  }
}
