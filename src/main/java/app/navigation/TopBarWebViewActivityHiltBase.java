/*
 * Gives an AppCompatActivity the Hilt wiring that injects a DefaultWebViewWithTopBarActivity. The
 * constructor registers a context-available listener that calls inject. inject asks a lazily
 * created ActivityComponentManager for its generated component and hands this activity to
 * TopBarWebViewActivityInjector. After super.onCreate, injectIfNeeded takes the manager's
 * SavedStateHandleHolder, and onDestroy clears it, so the holder is held from create to destroy.
 * View models come from Hilt's activity factory built around the default one.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TopBarWebViewActivityHiltBase extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a manager published inside the lock in componentManager is seen fully built
     * by threads that read it without locking.
     */
    public volatile ActivityComponentManager componentManagerField;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so the component's injection runs at most once per instance, even if both the
     * listener and a subclass call it.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public TopBarWebViewActivityHiltBase() {
        // Registered in the constructor so injection is triggered as soon as the activity's
        // context becomes available, with no call needed from a subclass.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TopBarWebViewActivityHiltBase.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Only an application that is itself a GeneratedComponentManager yields a holder;
        // otherwise savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder gets its extras from getDefaultViewModelCreationExtras; a valid
            // one is kept unchanged.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked test skips the lock once a manager exists, and the
        // second test inside the lock stops two racing threads from each creating one.
        if (this.componentManagerField == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerField == null) {
                    this.componentManagerField = createComponentManager();
                }
            }
        }
        return this.componentManagerField;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Injects this activity once through the generated component.
    public void inject() {
        // The flag is set before the call. The cast requires the generated component to implement
        // TopBarWebViewActivityInjector and this instance to be a
        // DefaultWebViewWithTopBarActivity; otherwise it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((TopBarWebViewActivityInjector) generatedComponent()).injectTopBarActivity((DefaultWebViewWithTopBarActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the holder is fetched only once the superclass's creation
        // steps have finished.
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Null if the application is not a GeneratedComponentManager or onCreate never ran.
        if (holder != null) {
            holder.clear();
        }
    }
}
