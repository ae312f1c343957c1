package app.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.defaultwebview.ui.DefaultWebViewActivity;

/**
 * Base for DefaultWebViewActivity. Injection is hooked in the constructor, so it runs as soon as a
 * context is available.
 */
public abstract class WebViewActivityHiltBase extends AppCompatActivity implements px.b_2 {
    public volatile mx.a_2 componentManagerField;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public mx.g_2 savedStateHandleHolder;

    public WebViewActivityHiltBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                WebViewActivityHiltBase.this.inject();
            }
        });
    }

    /**
     * The holder is taken only when the application implements the same interface. Otherwise
     * savedStateHandleHolder stays null, which onDestroy allows for.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof px.b_2) {
            mx.g_2 holder = componentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the volatile field publishes the instance, and the lock ensures only
     * one is created when first calls race.
     */
    public final mx.a_2 componentManager() {
        if (this.componentManagerField == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerField == null) {
                    this.componentManagerField = createComponentManager();
                }
            }
        }
        return this.componentManagerField;
    }

    public mx.a_2 createComponentManager() {
        return new mx.a_2(this);
    }

    @Override
    public final Object F() {
        return componentManager().F();
    }

    // Injects this activity once through the generated component.
    public void inject() {
        // The flag is set before the call, so a re-entrant call cannot inject twice. The casts
        // throw if the component or this object has another type.
        if (!this.injected) {
            this.injected = true;
            ((WebViewActivityInjector) F()).injectActivity((DefaultWebViewActivity) px.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lx.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, which has already fired the context listener, so injection is
        // done by now.
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mx.g_2 holder = this.savedStateHandleHolder;
        // Null when the application is not a px.b_2 or onCreate never ran.
        if (holder != null) {
            holder.a();
        }
    }
}
