/*
 * Base activity that wires MainActivity into a generated Hilt component. The constructor registers
 * a context listener, and that listener runs the one-time field injection through
 * MainActivityInjector. The component manager is created lazily under double-checked locking, and
 * generatedComponent reads it. onCreate picks up the saved-state holder after the superclass has
 * run, and onDestroy clears it.
 */
package app.di2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.MainActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Lock used only for the first creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * volatile is needed for double-checked locking, so that another thread never sees a partly
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Stays null unless the application implements GeneratedComponentManager, so onDestroy checks
     * for null before clearing it.
     */
    public SavedStateHandleHolder viewModelComponent;
    /**
     * Set before injecting, so a second context callback does not inject the fields again.
     */
    public boolean injected = false;

    public InjectedActivity() {
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available, which is when injection must run.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * The first check skips the lock on every later call. The second check, inside the lock, stops
     * two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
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
     * Overridable factory. getComponentManager calls it at most once for each instance.
     */
    public ActivityComponentManager createComponentManager() {
            return new ActivityComponentManager(this);
    }


    /**
     * This only runs when the application also implements GeneratedComponentManager. Otherwise viewModelComponent
     * stays null, which onDestroy allows for.
     */
    public final void initializeViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a valid holder keeps
            // the ones it already has.
            if (viewModelComponent.isInvalid()) viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * The cast to MainActivity requires the concrete subclass to be MainActivity. Any other
     * subclass gets a ClassCastException here.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories, whose result becomes the
        // factory for this activity's view models.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the context listener has already fired and injection has
        // already happened.
        initializeViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) viewModelComponent.clear();
    }
}
