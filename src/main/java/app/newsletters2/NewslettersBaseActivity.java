package app.newsletters2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.m1_2;

import be.galtavia.newsletters.ui.NewslettersActivity;

import ui.listener.InteractionActivity;

/**
 * Base activity that injects NewslettersActivity through its generated component
 * once a context is available.
 */
public abstract class NewslettersBaseActivity extends InteractionActivity implements px.b_2 {
    /**
     * volatile, so the double-checked lock below never hands out a partly built manager.
     */
    public volatile mx.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public mx.g_2 lifecycleHolder;

    public NewslettersBaseActivity() {
        setupInjectionListener();
    }

    public NewslettersBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        setupInjectionListener();
    }

    /**
     * Both constructors register this listener, so injection happens whichever constructor runs.
     */
    private void setupInjectionListener() {
        addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHolder() {
        // Setup is skipped when the application does not implement px.b_2. lifecycleHolder then
        // stays null, and onDestroy checks for that.
        if (!(super.getApplication() instanceof px.b_2)) return;
        lifecycleHolder = getComponentManager().b();
        if (lifecycleHolder.b())
            lifecycleHolder.c(getDefaultViewModelCreationExtras());
    }

    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    public final mx.a_2 getComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = createComponentManager();
            }

        }
        return componentManager;
    }

    public mx.a_2 createComponentManager() {
        return new mx.a_2(this);
    }

    public void injectActivity() {
        // The flag limits injection to one run, even if the context listener fires again.
        if (!injected) {
            injected = true;
            ((NewslettersActivityInjector) F()).injectNewslettersActivity((NewslettersActivity) px.d_2.a(this));
        }
    }

    @Override
    public m1_2.c_2 getDefaultViewModelProviderFactory() {
        return lx.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initSavedStateHolder returned early or onCreate never reached it.
        if (lifecycleHolder != null)
            lifecycleHolder.a();
    }
}
