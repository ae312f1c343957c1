/*
 * Contract for launching login, payment and subscription flows tied to a lifecycle owner. Nested
 * types cover the account level, a web view state holder and its callback.
 */
package app.navigation3;

import androidx.lifecycle.LifecycleOwner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.List;

import be.galtavia.modularisationhelper.ObservableWebView;

public interface SessionController {
   void launchLogin(LifecycleOwner lifecycleOwner, ListenerRegistry listenerRegistry, StateHolder stateHolder, String url, String title, List<String> categories, List<String> authors);
   void cancelLogin(LifecycleOwner lifecycleOwner);

   void launchPayment(LifecycleOwner lifecycleOwner, ListenerRegistry listenerRegistry, String url, String title, List<String> categories, List<String> authors);

   void dismiss();

   void setAccountLevel(AccountLevel level);
   void launchSubscription(String url, String title, List<String> categories, List<String> authors);

   /**
    * Current state of the account.
    */
   enum AccountLevel {
      /**
       * Ordinal order runs ANONYMOUS 0, LOGGED_IN 1, PAID 2.
       */
      ANONYMOUS, LOGGED_IN, PAID;

      /**
       * The entries list is built once from values() and is returned by getEntries on every call.
       */
      private static final EnumEntries<AccountLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());

      public static EnumEntries<AccountLevel> getEntries() {
         return $ENTRIES;
      }
   }

   interface StateHolder {
      void setCallback(Callback2 callback);

      /**
       * Returns the web view whose state the holder tracks.
       */
      ObservableWebView getState();
   }

   interface Callback2 {
      void onResult();
   }
}
