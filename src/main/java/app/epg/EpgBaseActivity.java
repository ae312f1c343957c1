package app.epg;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.epg.EpgActivity;

import px.b_2;

import ui.listener.InteractionActivity;

/**
 * Activity base that creates its component manager lazily. It injects the EpgActivity once, as
 * soon as a Context becomes available.
 */
public abstract class EpgBaseActivity extends InteractionActivity implements b_2 {

    public mx.g_2 retainedComponentManager;

    /**
     * Volatile so that the double-checked creation in getComponentManager hands other threads a
     * fully built manager.
     */
    public volatile mx.a_2 componentManager;

    // The lock for the component
    public final Object componentLock = new Object();

    public boolean injected = false;

    public EpgBaseActivity() {
        super();
        addInjectionListener();
    }

    public EpgBaseActivity(int layoutId) {
        super(layoutId);
        addInjectionListener();
    }

    /**
     * Called from both constructors, so every instance injects when its Context becomes available.
     */
    private void addInjectionListener() {
        addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {injectIfNeeded();}
        });
    }

    private void setupRetainedComponent() {
        // Only done when the application itself implements b_2. Otherwise retainedComponentManager
        // stays null.
        if (getApplication() instanceof b_2) {
            retainedComponentManager = getComponentManager().b();
            if (retainedComponentManager.b()) {retainedComponentManager.c(getDefaultViewModelCreationExtras());}
        }
    }

    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    public final mx.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {componentManager = createComponentManager();}
            }
        }
        return componentManager;
    }

    public mx.a_2 createComponentManager() {return new mx.a_2(this);}

    public void injectIfNeeded() {
        // The flag is set before injecting, so a repeated or re-entrant call never injects twice.
        if (!injected) {
            injected = true;
            ((EpgActivityInjector) F()).inject(((EpgActivity) px.d_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lx.a_2
                .a(this, super.getDefaultViewModelProviderFactory());
    }

    @SuppressWarnings("unused")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRetainedComponent();
    }

    @SuppressWarnings("unused")
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a b_2, because setup was skipped in that case.
        if (retainedComponentManager != null) {retainedComponentManager.a();}
    }
}
