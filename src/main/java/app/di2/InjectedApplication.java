package app.di2;

import android.app.Application;

import be.galtavia.RtbfApplication;

public abstract class InjectedApplication extends Application implements px.b_2 {
    /**
     * The supplier builds the application component, with this application wrapped as its context
     * module.
     */
    public final mx.d_2 componentManager =
            new mx.d_2(
                    new mx.e_2() {
                        @Override
                        public Object get() {
                            return AppInjector.builder()
                                    .applicationContextModule(new nx.a_2(InjectedApplication.this))
                                    .build();
                        }
                    });



    public boolean injected = false;

    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    public final mx.d_2 getComponentManager() {
        return componentManager;
    }

    /**
     * Injects the application once.
     */
    public void injectApplication() {
        // Runs once. The flag is set before configure, so a failing configure is not attempted
        // again.
        if (!injected) {
            injected = true;
            ((ApplicationConfigurer) F()).configure((RtbfApplication) px.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate, so a subclass whose onCreate calls super first already
        // has its members set.
        injectApplication();
        super.onCreate();
    }

}
