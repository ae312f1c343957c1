package app.zipcode;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.features.zipcode.notifications.ZipCodeNotificationsSearchActivity;

import lx.a_2;

import mx.g_2;

import px.b_2;
import px.d_2;

/**
 * Base for ZipCodeNotificationsSearchActivity; injects it once when its context becomes available.
 */
public abstract class ZipCodeBaseActivity extends AppCompatActivity implements b_2 {

    public g_2 lifecycleComponentManager;

    public volatile mx.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected;

    public ZipCodeBaseActivity() {
        injected = false;
        // AndroidX calls context listeners during super.onCreate, so injection precedes the
        // subclass's own onCreate code.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new e.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    private void initLifecycleComponent() {
        // Only when the application implements b_2; otherwise the field stays null.
        if (getApplication() instanceof b_2) {
            lifecycleComponentManager = componentManager().b();
            if (lifecycleComponentManager.b()) {
                lifecycleComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object F() {
        return componentManager().F();
    }

    /**
     * Double-checked locking; the volatile field publishes the instance, so createComponentManager
     * runs once.
     */
    public final mx.a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public mx.a_2 createComponentManager() {
        return new mx.a_2(this);
    }

    /**
     * The flag stops a repeated context callback from injecting twice.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ZipCodeActivityInjector) F()).inject(
                    (ZipCodeNotificationsSearchActivity) d_2.a(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when injection has already happened.
        initLifecycleComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement b_2.
        if (lifecycleComponentManager != null) {
            lifecycleComponentManager.a();
        }
    }

}
