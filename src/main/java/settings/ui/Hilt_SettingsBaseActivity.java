package settings.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.settings.ui.SettingsActivity;

/**
 * Base for the settings activity. It holds one lazily created component manager and injects the
 * activity once its context is available.
 */
public abstract class Hilt_SettingsBaseActivity extends k7.a_2
        implements px.b_2 {
    public final Object componentLock = new Object();
    public volatile mx.a_2 componentManager;

    @Override
    public final Object F() {
        return componentManager().F();
    }

    /**
     * Double-checked locking. The volatile field lets later calls skip the lock, and the second
     * check under the lock ensures only one manager is ever created.
     */
    public final mx.a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public mx.a_2 createComponentManager() {
        return new mx.a_2(this);
    }

    public mx.g_2 lifecycleComponentManager;
    public boolean injected = false;

    private void addInjectionListener() {
        // Registered from both constructors, so injection runs when the context becomes available
        // rather than at construction.
        this.addOnContextAvailableListener(
                new e.b_2() {
                            @Override
                            public void a(Context context) {
                                injectIfNeeded();
                            }
                        });
    }

    public void injectIfNeeded() {
        // The flag makes repeat calls no-ops, so members are injected at most once per instance.
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector) F())
                    .inject(((SettingsActivity) px.d_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lx.a_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }

    private void initViewModelComponent() {
        // Setup only happens when the application is itself a px.b_2. Otherwise the field stays
        // null, which onDestroy checks for.
        if (getApplication() instanceof px.b_2) {
            this.lifecycleComponentManager = componentManager().b();
            if (this.lifecycleComponentManager.b()) {
                this.lifecycleComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleComponentManager != null) {
            lifecycleComponentManager.a();
        }
    }

    public Hilt_SettingsBaseActivity() {
        super();
        addInjectionListener();
    }

    public Hilt_SettingsBaseActivity(int layoutResID) {
        super(layoutResID);
        addInjectionListener();
    }

}
