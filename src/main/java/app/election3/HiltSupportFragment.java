/*
 * Dialog fragment base that adds Hilt injection to the fragment lifecycle. On attach it wraps the
 * base context for the fragment's component. It then injects once through the generated component,
 * which is built lazily under a lock. getContext and the layout inflater both expose the wrapped
 * context.
 */
package app.election3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSupportFragment extends DialogFragment implements GeneratedComponentManager {
   /**
    * Volatile so that threads skipping the lock in getComponentManager see a fully constructed
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   public ContextWrapper componentContext;
   public boolean injected;
   public boolean disableGetContext;

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // With no base context this returns null, unless the get-context fix was found disabled.
      // That flag is only set once a wrapper exists, so in that case the earlier wrapper is
      // returned.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   private void initializeContext() {
      // Built only once, so later calls keep the first wrapper; the fix flag is read from the same
      // base context.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // A retained fragment reattached to another activity would keep a wrapper bound to the old
      // one, so the check fails when the wrapper's activity differs.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater so that views inflated here see the component-aware context rather
      // than the plain one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public void inject() {
      // Set before injecting, so a repeat call from the other onAttach overload does nothing.
      if (!this.injected) {
         this.injected = true;
         ((Injector)this.generatedComponent()).inject2((ElectionNotificationFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.inject();
   }

   public HiltSupportFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }
}
