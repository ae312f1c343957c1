/*
 * LifecycleService base that injects an AudioService through its Hilt component. onCreate injects
 * before delegating to the superclass, and the ServiceComponentManager is built lazily under
 * componentLock with double-checked locking, so createComponentManager runs at most once.
 */
package app.player;

import be.galtavia.audioplayer.AudioService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.LifecycleService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltViewModelBase extends LifecycleService implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override // LifecycleService
    public void onCreate() {
        // Injection comes before super.onCreate so the injected fields are already set when the
        // superclass creation work runs.
        inject();
        super.onCreate();
    }

    /**
     * Guarded by injected so a second call does nothing; the cast assumes the runtime class is
     * AudioService.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector) generatedComponent()).inject((AudioService) UnsafeCasts.unsafeCast(this));
        }
    }
}
