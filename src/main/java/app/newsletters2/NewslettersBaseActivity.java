/*
 * Injects NewslettersActivity. Each constructor registers a context-available listener that, once
 * the activity has a context, asks the lazily created component to inject this activity a single
 * time. In onCreate, when the application is itself a GeneratedComponentManager, the activity
 * obtains the SavedStateHandleHolder and gives it the default creation extras if it is invalid;
 * onDestroy clears the holder. View models are created through a factory that
 * DefaultViewModelFactories wraps around the base factory.
 */
package app.newsletters2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.newsletters.ui.NewslettersActivity;

import ui.listener.InteractionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that injects NewslettersActivity through its generated component
 * once a context is available.
 */
public abstract class NewslettersBaseActivity extends InteractionActivity implements GeneratedComponentManager {
    /**
     * Created on first use by getComponentManager; volatile so the double-checked locking there
     * hands other threads a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder lifecycleHolder;

    public NewslettersBaseActivity() {
        setupInjectionListener();
    }

    public NewslettersBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        setupInjectionListener();
    }

    private void setupInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHolder() {
        // Setup is skipped when the application does not implement GeneratedComponentManager. lifecycleHolder then
        // stays null, and onDestroy checks for that.
        if (!(super.getApplication() instanceof GeneratedComponentManager)) return;
        lifecycleHolder = getComponentManager().getSavedStateHandleHolder();
        // Only a holder that reports itself invalid receives the activity's default view model
        // creation extras; a valid one keeps what it has.
        if (lifecycleHolder.isInvalid())
            lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check avoids locking once the manager exists, and the second one, under
        // componentLock, stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = createComponentManager();
            }

        }
        return componentManager;
    }

    /**
     * getComponentManager calls this at most once, under componentLock, so a subclass can override
     * it to supply a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The injected flag turns repeated calls into no-ops. The cast requires the component to
     * implement NewslettersActivityInjector and this object to be a NewslettersActivity.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((NewslettersActivityInjector) generatedComponent()).injectNewslettersActivity((NewslettersActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleHolder != null)
            lifecycleHolder.clear();
    }
}
