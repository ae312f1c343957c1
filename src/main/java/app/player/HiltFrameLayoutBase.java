package app.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import px.b_2;
import px.d_2;

public abstract class HiltFrameLayoutBase extends FrameLayout implements b_2 {
    /**
     * The manager is created without a lock or volatile, so it must be reached from one thread
     * only.
     */
    public mx.i_2 componentManager;
    public boolean injected;

    @TargetApi(21)
    public HiltFrameLayoutBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // This runs inside the superclass constructor, before subclass field initializers. A
        // subclass field with an initializer would overwrite its injected value.
        inject();
    }

    @Override // px.b_2
    public final Object F() {
        return getComponentManager().F();
    }

    public final mx.i_2 getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public mx.i_2 createComponentManager() {
        return new mx.i_2(this, false);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) F()).injectPlayer((MiniAudioPlayerView) d_2.a(this));
        }
    }
}
