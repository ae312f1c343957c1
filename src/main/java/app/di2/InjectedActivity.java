package app.di2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.MainActivity;

public abstract class InjectedActivity extends AppCompatActivity implements px.b_2 {
    public final Object componentLock = new Object();

    public volatile mx.a_2 componentManager;

    public mx.g_2 viewModelComponent;
    public boolean injected = false;

    /**
     * The listener is registered in the constructor so it is in place before the context becomes
     * available during onCreate. Injection runs from that callback.
     */
    public InjectedActivity() {
        registerContextListener();
    }

    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field makes the created manager visible to other
     * threads, and the lock ensures at most one is created.
     */
    public final mx.a_2 getComponentManager() {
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
     * This only runs when the application also implements px.b_2. Otherwise viewModelComponent
     * stays null, which onDestroy allows for.
     */
    public final void initializeViewModelComponent() {
        if (getApplication() instanceof px.b_2) {
            viewModelComponent = getComponentManager().b();
            if (viewModelComponent.b()) viewModelComponent.c(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * The flag is set before injecting, so a repeated callback does nothing and a failed inject is
     * not retried. The check is not synchronized.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) F()).inject((MainActivity) px.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lx.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which is where the context callback has already injected the
        // activity.
        initializeViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) viewModelComponent.a();
    }
}
