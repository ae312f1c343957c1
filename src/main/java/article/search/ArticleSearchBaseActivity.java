/*
 * Hilt base for ArticleSearchActivity, on ComponentActivity rather than AppCompatActivity. The
 * constructor adds a context-available listener whose inject() casts the generated component to
 * ArticleSearchInjector and injects the activity. One ActivityComponentManager, built lazily by
 * componentManager(), serves generatedComponent() and onCreate; onCreate takes its
 * SavedStateHandleHolder and onDestroy clears that holder. getDefaultViewModelProviderFactory puts
 * Hilt's activity factory in front of the default one.
 */
package article.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.features.article.ArticleSearchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for ArticleSearchActivity; injects it once when its context becomes available.
 */
public abstract class ArticleSearchBaseActivity extends ComponentActivity implements GeneratedComponentManager {

    public SavedStateHandleHolder lifecycleComponentManager;

    /**
     * Read without the lock in componentManager(); volatile makes a published manager visible
     * whole to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected;

    public ArticleSearchBaseActivity() {
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initLifecycleComponent() {
        // Only when the application implements GeneratedComponentManager; otherwise the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleComponentManager = componentManager().getSavedStateHandleHolder();
            if (lifecycleComponentManager.isInvalid()) {
                lifecycleComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Only one thread at a time may create the manager; the second null check inside keeps
            // it from being built twice.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        // Public and non-final, so a subclass may return another manager; componentManager() calls
        // it only while the field is null.
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag is set before the injector runs, so a call made during injection does not
        // inject again.
        if (!injected) {
            injected = true;
            ((ArticleSearchInjector) generatedComponent()).injectArticleSearchActivity(
                    (ArticleSearchActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models of this activity are created through Hilt's factory, which wraps the default
        // one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLifecycleComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement GeneratedComponentManager.
        if (lifecycleComponentManager != null) {
            lifecycleComponentManager.clear();
        }
    }

}
