/*
 * Base activity that injects an OnboardingActivity through a Hilt activity component and manages
 * that component's saved-state holder. The constructors register a listener so injection runs once
 * the activity's context is available. onCreate then fetches the SavedStateHandleHolder, and
 * onDestroy clears it. The component comes from a lazily created ActivityComponentManager, and the
 * default ViewModel factory is wrapped so Hilt ViewModels can be built.
 */
package onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.onboarding.OnboardingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import ui.listener.InteractionActivity;

public abstract class HiltActivityBase extends InteractionActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder lifecycleHelper;

    public HiltActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        // Both constructors register the listener, so injection is wired up however the subclass
        // is constructed.
        registerContextListener();
    }

    public HiltActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /** Returns the {@link ActivityComponentManager} for this Activity. */
    public final ActivityComponentManager getComponentManager() {
        // The second null test under componentLock keeps concurrent first calls from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // Set before injecting, so a repeated callback or a throwing inject does not inject a
            // second time; the cast needs this object to be an OnboardingActivity.
            injected = true;
            ((OnboardingInjector) generatedComponent()).inject((OnboardingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void injectIfNeeded() {
        // Skipped when the application does not implement GeneratedComponentManager, which leaves
        // lifecycleHelper null; onDestroy checks for that. An invalid holder receives the default
        // creation extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleHelper.isInvalid()) {
                lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.clear();
        }
    }

    public boolean injected = false;
}
