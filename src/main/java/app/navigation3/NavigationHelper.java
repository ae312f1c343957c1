/*
 * Starts the login or payment flow on a SessionController from page metadata, passing the
 * canonical URL, title, sections and authors. Both paths fall back to cancelLogin when the
 * metadata is null or lacks its seo part, the part holding sections and authors, or a canonical
 * URL.
 */
package app.navigation3;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import app.metadata.Metadata;

public final class NavigationHelper {
   public static final void navigateToLogin(SessionController controller, LifecycleOwner lifecycleOwner, Activity activity, SessionController.StateHolder stateHolder, Metadata metadata) {
      // Each lookup is null-safe, so a missing metadata object falls through to the cancel branch
      // below.
      Metadata.Seo seo = metadata != null ? metadata.getSeo() : null;
      Metadata.Chartbeat chartbeat = metadata != null ? metadata.getChartbeat() : null;
      String canonicalUrl = seo != null ? seo.getCanonical() : null;
      if (seo == null || chartbeat == null || canonicalUrl == null) {
         controller.cancelLogin(lifecycleOwner);
      } else {
         // The activity is passed as the listener registry only when it implements
         // ListenerRegistry; otherwise null is passed.
         controller.launchLogin(lifecycleOwner,
               activity instanceof ListenerRegistry ? (ListenerRegistry) activity : null,
               stateHolder, canonicalUrl, seo.getTitle(),
               chartbeat.getSections(), chartbeat.getAuthors());
      }
   }

   public static final void navigateToPayment(SessionController controller, LifecycleOwner lifecycleOwner, Activity activity, Metadata metadata) {
      Metadata.Seo seo = metadata != null ? metadata.getSeo() : null;
      Metadata.Chartbeat chartbeat = metadata != null ? metadata.getChartbeat() : null;
      String canonicalUrl = seo != null ? seo.getCanonical() : null;

      if (seo == null || chartbeat == null || canonicalUrl == null) {
         controller.cancelLogin(lifecycleOwner);
         return;
      }

      controller.launchPayment(lifecycleOwner,
            activity instanceof ListenerRegistry ? (ListenerRegistry) activity : null,
            canonicalUrl, seo.getTitle(),
            chartbeat.getSections(), chartbeat.getAuthors());
   }
}
