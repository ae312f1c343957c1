/*
 * Base application that owns the root Hilt component. The component manager is created with the
 * instance, but its supplier builds AppInjector only when the component is first requested. The
 * builder is given the application itself as its context module. onCreate runs the one-time
 * configure step before the superclass's onCreate.
 */
package app.di2;

import android.app.Application;

import be.galtavia.RtbfApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedApplication extends Application implements GeneratedComponentManager {
    /**
     * The supplier runs on demand through generatedComponent, not when this field is initialised.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return AppInjector.builder()
                                    .applicationContextModule(new ApplicationContextModule(InjectedApplication.this))
                                    .build();
                        }
                    });



    /**
     * Guards injectApplication so that configure runs at most once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * Injects the application once.
     */
    public void injectApplication() {
        if (!injected) {
            // The flag is set before configure, so a reentrant call during configuration returns
            // without configuring again.
            injected = true;
            ((ApplicationConfigurer) generatedComponent()).configure((RtbfApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means the fields are already set when control returns to
        // a subclass's onCreate.
        injectApplication();
        super.onCreate();
    }

}
