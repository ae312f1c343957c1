package app.deeplink;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import androidx.fragment.app.Fragment;

public interface NavigationCommands {

    public static final class DefaultArgsNavigation {
        /**
         * Default-argument bridge: i is a mask, and its value 2 marks the second argument,
         * breadcrumb, as omitted, so it becomes null.
         */
        public static void navigateToNewsletters$default(NavigationCommands navigationCommands, Fragment fragment, String str, int i, Object obj) {
            // A non-null obj marks a super call, which this bridge rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToNewsletters");
            }
            if ((i & 2) != 0) {
                str = null;
            }
            navigationCommands.navigateToNewsletters(fragment, str);
        }
    }

    void navigateToSettings(Fragment fragment);

    void navigateToHome(Activity activity);

    void navigateToPage(Activity activity, String str);

    void navigateToOnboarding(Activity activity);

    void navigateToAccount(Fragment fragment);

    void navigateToSearch(Fragment fragment);

    PendingIntent createHomePendingIntent(Context context);

    PendingIntent createContentPendingIntent(Context context, long id);

    void navigateToContent(Activity activity, long id);

    void navigateToNewsletters(Fragment fragment, String breadcrumb);

    void navigateToRegistration(Fragment fragment);

    void navigateToProgram(Fragment fragment, long id);

    void navigateToWelcome(Activity activity);

    void navigateToFavorites(Fragment fragment);

    void navigateToChannel(Activity activity, long id);

    void navigateToConsent(Activity activity);

    void navigateToWebview(Activity activity, String url, String title);
}
