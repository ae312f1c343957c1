/*
 * Navigation operations that an implementation performs on activities and fragments: opening
 * pages, articles, webviews, settings, search and login, and building pending intents for the home
 * screen and for an article. The nested helper supplies the default breadcrumb for
 * navigateToNewsletters.
 */
package app.deeplink;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import androidx.fragment.app.Fragment;

public interface NavigationCommands {

    public static final class DefaultArgsNavigation {
        /**
         * Bit 2 of the mask marks the breadcrumb as omitted, so it is replaced with null; for
         * example, mask 2 calls navigateToNewsletters(fragment, null), while mask 0 passes str
         * unchanged. Any non-null obj is rejected.
         */
        public static void navigateToNewsletters$default(NavigationCommands navigationCommands, Fragment fragment, String str, int i, Object obj) {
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

    void navigateToMandatoryFields(Activity activity);

    void navigateToPage(Activity activity, String str);

    void navigateToWebview(Activity activity);

    void navigateToProfile(Fragment fragment);

    void navigateToSearch(Fragment fragment);

    PendingIntent createHomePendingIntent(Context context);

    PendingIntent createArticlePendingIntent(Context context, long id);

    void navigateToArticle(Activity activity, long id);

    void navigateToNewsletters(Fragment fragment, String breadcrumb);

    void openLoginFromFragment(Fragment fragment);

    void navigateToArticleFragment(Fragment fragment, long id);

    void finishActivity(Activity activity);

    void navigateBackFromFragment(Fragment fragment);

    void navigateToFeature(Activity activity, long id);

    void navigateToArchive(Activity activity);

    void navigateToWebviewWithTitle(Activity activity, String url, String title);
}
