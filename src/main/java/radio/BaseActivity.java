/*
 * Keeps a single lazily created ActivityComponentManager that both the injection of
 * RadioPlayerActivity and the SavedStateHandleHolder draw on. Either constructor registers the
 * context listener, and ComponentActivity.onCreate dispatches it before returning, so
 * injectIfNeeded() has run by the time setupRetainedComponent() asks the manager for its holder.
 * onDestroy clears that holder afterwards.
 */
package radio;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.radio.RadioPlayerActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.listener.InteractionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Activity base that creates its component manager lazily. It injects the RadioPlayerActivity once, as
 * soon as a Context becomes available.
 */
public abstract class BaseActivity extends InteractionActivity implements GeneratedComponentManager {

    public SavedStateHandleHolder retainedComponentManager;

    /**
     * getComponentManager() double-checks this field, and volatile lets its unlocked first read
     * see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    // The lock for the component
    public final Object componentLock = new Object();

    /**
     * The flag is set before injecting rather than after, so a repeated injectIfNeeded() call
     * never injects twice.
     */
    public boolean injected = false;

    public BaseActivity() {
        super();
        addInjectionListener();
    }

    /**
     * Same as the no-argument constructor, except that the layout id is handed to
     * InteractionActivity.
     */
    public BaseActivity(int layoutId) {
        super(layoutId);
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {injectIfNeeded();}
        });
    }

    private void setupRetainedComponent() {
        // Only done when the application itself implements GeneratedComponentManager. Otherwise retainedComponentManager
        // stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras go to the holder only while it reports itself invalid.
            if (retainedComponentManager.isInvalid()) {retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());}
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // On the second check under componentLock, only the first thread through builds
                // the manager.
                if (componentManager == null) {componentManager = createComponentManager();}
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per activity, under the lock; overriding it changes the manager that
     * every component lookup uses.
     */
    public ActivityComponentManager createComponentManager() {return new ActivityComponentManager(this);}

    public void injectIfNeeded() {
        if (!injected) {
            // Fails with ClassCastException unless the component is a RadioInjector and this
            // object is a RadioPlayerActivity.
            injected = true;
            ((RadioInjector) generatedComponent()).inject(((RadioPlayerActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory and keeps it as its delegate.
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @SuppressWarnings("unused")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, where injection has already created the component
        // manager.
        setupRetainedComponent();
    }

    @SuppressWarnings("unused")
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, because setup was skipped in that case.
        if (retainedComponentManager != null) {retainedComponentManager.clear();}
    }
}
