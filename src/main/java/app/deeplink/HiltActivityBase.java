/*
 * Base activity that wires Hilt injection into an InteractionActivity. A context-available
 * listener, registered in each constructor, calls inject, which asks the generated component of
 * the lazily built ActivityComponentManager to inject this activity as a NavigationActivity. The
 * component manager is created once under a lock and also supplies the SavedStateHandleHolder that
 * onCreate sets up and onDestroy clears. View models get their default factory from Hilt's
 * DefaultViewModelFactories, which wraps the superclass factory.
 */
package app.deeplink;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.navigation.NavigationActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import ui.listener.InteractionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivityBase extends InteractionActivity implements GeneratedComponentManager {
    /**
     * Created on first use by getComponentManager; it is volatile so the unlocked null check sees
     * a manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Guards inject so the component injects this activity at most once, even if the
     * context-available callback fires again.
     */
    public boolean contextInjected;
    public SavedStateHandleHolder viewModelComponentManager;

    public HiltActivityBase() {
        this.componentManagerLock = new Object();
        this.contextInjected = false;
        registerContextListener();
    }

    public HiltActivityBase(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.contextInjected = false;
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltActivityBase.this.inject();
            }
        });
    }

    /**
     * Double-checked locking: the lock is taken only while the field is still null, and the second
     * check inside it stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (this.contextInjected) {
            return;
        }
        // The flag is set before injecting, so any later call returns early; the unchecked cast
        // relies on the concrete subclass being a NavigationActivity.
        this.contextInjected = true;
        ((ActivityInjector) generatedComponent()).injectActivity((NavigationActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    private void initViewModelComponent() {
        // The view-model part is set up only when the application implements GeneratedComponentManager. Otherwise the
        // field stays null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder b = getComponentManager().getSavedStateHandleHolder();
            this.viewModelComponentManager = b;
            // An invalid holder is given the activity's default view-model creation extras.
            if (b.isInvalid()) {
                this.viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder lifecycleComponentHelper = this.viewModelComponentManager;
        if (lifecycleComponentHelper != null) {
            lifecycleComponentHelper.clear();
        }
    }
}
