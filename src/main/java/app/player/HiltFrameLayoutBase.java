/*
 * FrameLayout base that injects a MiniAudioPlayerView through its Hilt component directly from the
 * constructor. The ViewComponentManager is built lazily on first use, without a lock, and
 * generatedComponent always returns that manager's component.
 */
package app.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFrameLayoutBase extends FrameLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    @TargetApi(21)
    public HiltFrameLayoutBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Injection happens during construction, so the injected fields are set as soon as this
        // constructor returns.
        inject();
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * The injected flag keeps injection to a single run; the cast assumes the runtime class is
     * MiniAudioPlayerView.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) generatedComponent()).injectPlayer((MiniAudioPlayerView) UnsafeCasts.unsafeCast(this));
        }
    }
}
