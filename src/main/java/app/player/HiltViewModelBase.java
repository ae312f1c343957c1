package app.player;

import be.galtavia.audioplayer.AudioService;

import px.b_2;
import px.d_2;

/**
 * The component manager is created lazily, and injection happens once, before the superclass's
 * onCreate.
 */
public abstract class HiltViewModelBase extends androidx.lifecycle.f0_2 implements b_2 {
    public final Object componentLock = new Object();
    public volatile mx.h_2 componentManager;
    public boolean injected = false;

    @Override // px.b_2
    public final Object F() {
        return getComponentManager().F();
    }

    /**
     * Same double-checked locking as in HiltFragmentBase.
     */
    public final mx.h_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public mx.h_2 createComponentManager() {
        return new mx.h_2(this);
    }

    @Override // androidx.lifecycle.f0_2
    public void onCreate() {
        // Injection must come first so injected fields are already set when super.onCreate runs.
        inject();
        super.onCreate();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector) F()).inject((AudioService) d_2.a(this));
        }
    }
}
