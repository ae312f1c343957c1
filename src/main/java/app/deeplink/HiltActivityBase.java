package app.deeplink;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.navigation.NavigationActivity;
import mx.a_2;
import mx.g_2;
import px.b_2;
import px.d_2;
import ui.listener.InteractionActivity;

public abstract class HiltActivityBase extends InteractionActivity implements b_2 {
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully built manager.
     */
    public volatile a_2 componentManager;
    public final Object componentManagerLock;
    public boolean contextInjected;
    public g_2 viewModelComponentManager;

    public HiltActivityBase() {
        this.componentManagerLock = new Object();
        this.contextInjected = false;
        // Injection waits for the context-available callback instead of running in the
        // constructor.
        registerContextListener();
    }

    public HiltActivityBase(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.contextInjected = false;
        registerContextListener();
    }

    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                HiltActivityBase.this.inject();
            }
        });
    }

    /**
     * Double-checked locking: racing threads create at most one manager, and later calls skip the
     * lock.
     */
    public final a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    public void inject() {
        // Makes injection run once even if the listener fires again.
        if (this.contextInjected) {
            return;
        }
        this.contextInjected = true;
        ((ActivityInjector) F()).injectActivity((NavigationActivity) d_2.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lx.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    private void initViewModelComponent() {
        // The view-model part is set up only when the application implements b_2. Otherwise the
        // field stays null, which onDestroy checks.
        if (getApplication() instanceof b_2) {
            g_2 b = getComponentManager().b();
            this.viewModelComponentManager = b;
            if (b.b()) {
                this.viewModelComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        g_2 lifecycleComponentHelper = this.viewModelComponentManager;
        if (lifecycleComponentHelper != null) {
            lifecycleComponentHelper.a();
        }
    }
}
