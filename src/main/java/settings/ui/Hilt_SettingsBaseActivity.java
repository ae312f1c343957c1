/*
 * Base activity that wires Hilt dependency injection into a settings activity. Both constructors
 * register a context-available listener that injects members through the lazily built activity
 * component, guarded so it runs once. onCreate sets up the saved-state holder for view models when
 * the application is part of the generated component graph, and onDestroy clears that holder. The
 * default view model factory is wrapped so view models are created through Hilt.
 */
package settings.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.settings.ui.SettingsActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsBaseActivity extends AppCompatActivity
        implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking on componentLock, with a volatile field, makes createComponentManager
     * run once even when several threads ask at the same time.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses can override this to supply a different ActivityComponentManager; only
     * componentManager calls it.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public SavedStateHandleHolder lifecycleComponentManager;
    public boolean injected = false;

    private void addInjectionListener() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                            @Override
                            public void onContextAvailable(Context context) {
                                injectIfNeeded();
                            }
                        });
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so a repeated context-available event never injects
        // twice; if inject throws, it is not retried.
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector) generatedComponent())
                    .inject(((SettingsActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    private void initViewModelComponent() {
        // Setup only happens when the application is itself a GeneratedComponentManager. Otherwise the field stays
        // null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.lifecycleComponentManager = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid.
            if (this.lifecycleComponentManager.isInvalid()) {
                this.lifecycleComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the default creation extras are read once the activity is
        // created.
        initViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleComponentManager != null) {
            lifecycleComponentManager.clear();
        }
    }

    public Hilt_SettingsBaseActivity() {
        super();
        // Both constructors register the listener, so injection happens whichever one a subclass
        // uses.
        addInjectionListener();
    }

    public Hilt_SettingsBaseActivity(int layoutResID) {
        super(layoutResID);
        addInjectionListener();
    }

}
