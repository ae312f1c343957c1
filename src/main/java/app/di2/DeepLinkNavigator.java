/*
 * Turns a Link into one navigation step, chosen by the link's type. Some types build a route
 * string and hand it to the NavController. Others start an activity or a VIEW intent, or run the
 * shared empty action. Types that need a slug log a warning and do nothing when it is null. Any
 * throwable, checked or not, leaves navigate unchanged through sneakyThrow.
 */
package app.di2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;

import app.deeplink.DestinationBuilderKt;
import app.link.Link;
import app.resources2.AppLog;
import app.resources2.EmptyActions;

import be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarActivity;
import be.galtavia.epg.EpgActivity;
import be.galtavia.shows.ui.ShowsActivity;
import be.galtavia.usersettings.ui.UserSettingsActivity;

import java.net.URL;

/**
 * Navigates to the destination described by a {@link Link}, either through the
 * {@link NavController} or by starting an activity.
 */
public final class DeepLinkNavigator {
    /**
     * Navigates to the location described by the given link.
     *
     * @param navController The {@link NavController} for navigation within the app.
     * @param context The {@link Context} used to start activities.
     * @param link The {@link Link} describing where to navigate.
     */
    public static void navigate(NavController navController, Context context, Link link) {
        // The whole body is wrapped so that the checked exception from the URL constructor in the
        // Webview case can leave this method without a throws clause. Runtime exceptions from
        // navigate or startActivity also pass through unchanged.
        try {
            Link.LinkType type = link.getType();
            // A link with no type only logs a warning and returns, so the caller sees no error.
            if (type == null) {
                warn("Navigation Link has no type: " + link);
                return;
            }
            // Only the cases that break assign route, and the single navigate call after the
            // switch uses it. Every other case finishes its own work and returns.
            String route;
            switch (type) {
                // Page passes the slug as is to pageRoute. A null slug logs a warning instead of
                // navigating.
                case Page: {
                    String value = link.getSlug();
                    if (value != null) {
                        // The two arguments after the route are passed as null, which are
                        // their defaults.
                        navController.navigate(DestinationBuilderKt.pageRoute(value), null, null);
                    } else {
                        warn("Navigation requested with no value: " + link);
                    }
                    return;
                }
                case Meteo:
                    route = DestinationBuilderKt.screenRoute("Meteo");
                    break;
                case Newsletters:
                    route = DestinationBuilderKt.screenRoute("Newsletters");
                    break;
                case Login:
                    context.startActivity(new Intent(context, UserSettingsActivity.class));
                    return;
                case EPG:
                    context.startActivity(new Intent(context, EpgActivity.class));
                    return;
                case Profile:
                    route = DestinationBuilderKt.screenRoute("MyProfile");
                    break;
                case CGU:
                    // CGU ignores the slug and always opens the same fixed web route.
                    route = DestinationBuilderKt.webRoute("https://www.broadcaster.example/cgu/");
                    break;
                case Shows:
                    // Shows needs a slug and appends it directly after the site prefix without
                    // trimming. For example, the slug "a/b" adds "a/b", and the slug "/a" yields a
                    // double slash, unlike the Webview and external cases.
                    if (link.getSlug() == null) {
                        warn("Navigation requested with no value: " + link);
                        return;
                    }
                    route = DestinationBuilderKt.webRoute("https://www.broadcaster.example/" + link.getSlug());
                    break;
                case Article: {
                    String value = link.getSlug();
                    // A null value, or a null from StringsKt.toLongOrNull, logs a warning instead of navigating.
                    // Only the long id reaches the route.
                    Number articleId = value != null ? kotlin.text.StringsKt.toLongOrNull(value) : null;
                    if (articleId != null) {
                        navController.navigate(DestinationBuilderKt.articleRoute(articleId.longValue()), null, null);
                    } else {
                        warn("Navigation requested with no value: " + link);
                    }
                    return;
                }
                // Archive and Keyword share one route built from the slug, the link's label and
                // the link's id.
                case Archive:
                case Keyword: {
                    String value = link.getSlug();
                    if (value != null) {
                        navController.navigate(DestinationBuilderKt.archiveRoute(value, link.getLabel(), link.getId()), null, null);
                    } else {
                        warn("Navigation requested with no value: " + link);
                    }
                    return;
                }
                case Twitter:
                case Facebook:
                case Linkedin:
                // For the social and external types, one leading "/" is removed from the slug and
                // the rest is opened with a VIEW intent. For example, "/abc" becomes "abc". Only
                // one slash is stripped, so "//abc" becomes "/abc".
                case Extern: {
                    String value = link.getSlug();
                    if (value != null) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(kotlin.text.StringsKt.removePrefix(value, "/"))));
                    } else {
                        warn("Navigation requested with no value: " + link);
                    }
                    return;
                }
                case Webview: {
                    String value = link.getSlug();
                    if (value != null) {
                        // The slug is appended under the webview path with one leading "/"
                        // removed. A malformed result throws MalformedURLException, which the
                        // outer catch rethrows.
                        URL url = new URL("https://www.broadcaster.example/webview/android/" + kotlin.text.StringsKt.removePrefix(value, "/"));
                        context.startActivity(DefaultWebViewWithTopBarActivity.Companion.createIntent(context, url));
                    } else {
                        warn("Navigation requested with no value: " + link);
                    }
                    return;
                }
                case RankApp:
                    // RankApp needs no slug. It always opens the same store page through a VIEW
                    // intent.
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")));
                    return;
                case Emission:
                    context.startActivity(new Intent(context, ShowsActivity.class));
                    return;
                case EnContinu:
                    route = DestinationBuilderKt.screenRoute("NewsFeed");
                    break;
                case Search:
                    route = DestinationBuilderKt.screenRoute("Search");
                    break;
                // These six types do not navigate. They only invoke the action returned by
                // EmptyActions.getEmptyAction.
                case PageReload:
                case BottomBarHome:
                case BottomBarEnContinu:
                case BottomBarRadio:
                case BottomBarPodcast:
                case BottomBarVideo:
                    EmptyActions.getEmptyAction().invoke();
                    return;
                // Any other type returns silently, with no warning logged.
                default:
                    return;
            }
            // Only Meteo, Newsletters, Profile, CGU, Shows, EnContinu and Search reach this call.
            // The two trailing arguments are null, as in the Page case.
            navController.navigate(route, null, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Logs at warning level through Timber, passing no format arguments. Every missing-value case
     * shares this single logging call.
     */
    private static void warn(String message) {
        AppLog log = AppLog.INSTANCE;
        timber.log.Timber.Forest.w(message, new Object[0]);
    }

    // Rethrows checked exceptions (such as a malformed URL) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged. The
        // declared RuntimeException return type lets callers write "throw sneakyThrow(...)", so
        // the compiler treats that line as ending the method.
        throw (T) throwable;
    }
}
