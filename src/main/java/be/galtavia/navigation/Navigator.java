package be.galtavia.navigation;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.net.URL;

import marker.InterfaceAnnotation;

/**
 * Provides the navigation actions.
 */
@InterfaceAnnotation
public interface Navigator {

    /**
     * Act on url request.
     *
     * @param url the url request.
     */
    void onUrl(@NonNull URL url);

    /**
     * Act on share navigation.
     *
     * @param url the url as payload.
     */
    void onShare(@NonNull URL url);

    /**
     * Act on deep link.
     *
     * @param uri the uri as payload.
     */
    void onDeepLink(@NonNull Uri uri);

    /**
     * Act on state changed.
     *
     * @param eventType the event type.
     * @param isNetworkAvailable the state flag.
     */
    void onStateChanged(@NonNull String eventType, boolean isNetworkAvailable);

    /**
     * Act on observing state.
     *
     * @param lifecycleOwner the owner.
     */
    void observeState(@NonNull LifecycleOwner lifecycleOwner);

    /**
     * Gives the navigator the toolbar it acts on.
     */
    void setToolbar(@NonNull Toolbar toolbar);

    /**
     * Act on close requested.
     */
    void onClose();

    /**
     * Act on dismiss requested.
     */
    void onDismiss();

    /**
     * Act on retry requested.
     */
    void onRetry();

    /**
     * Act on open requested.
     */
    void onOpen();

    /**
     * Act on back requested.
     */
    void onBack();

    /**
     * Act on load feature requested.
     */
    void onLoad();

    /**
     * Act on load page id feature requested.
     *
     * @param pageId the page id.
     */
    void onPageId(long pageId);

    /**
     * Act on load article id feature requested.
     *
     * @param articleId the article id.
     */
    void onArticleId(long articleId);

    /**
     * Act on refresh feature requested.
     */
    void onRefresh();

    /**
     * Act on synchronize time feature requested.
     *
     * @param timeOrNull the time or null.
     */
    void onSyncTime(@Nullable Long timeOrNull);

    /**
     * Act on title feature.
     *
     * @param title the title.
     */
    void onTitle(@NonNull String title);

    /**
     * Act on a page selected.
     *
     * @param pageId the page id.
     * @param isVisible the page flag.
     */
    void onPageSelected(long pageId, boolean isVisible);

    /**
     * Apps that can be launched from a link, with their launch uri and package name.
     */
    enum VideoApp {
        /**
         * All three entries share one package name and differ only by launch uri, so a lookup by
         * package name matches several entries.
         */
        AUVIO(Uri.parse("https://player.broadcaster.example"), "be.galtavia.auvio"),
        AUVIO2(Uri.parse("https://www.broadcaster.example/player"), "be.galtavia.auvio"),
        AUVIO_LEGACY(Uri.parse("https://www.broadcaster.example/video"), "be.galtavia.auvio");

        /**
         * Built once from values() in declaration order, so the entries are always AUVIO, AUVIO2,
         * AUVIO_LEGACY in that order.
         */
        private static final EnumEntries<VideoApp> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NonNull
        private final Uri launchUri;

        @NonNull
        private final String packageName;

        /**
         * Returns the same cached list on every call, instead of a new array as values() does.
         */
        public static EnumEntries<VideoApp> getEntries() {
            return $ENTRIES;
        }

        /**
         * Both values are stored exactly as passed, with no validation.
         */
        VideoApp(@NonNull Uri launchUri, @NonNull String packageName) {
            this.launchUri = launchUri;
            this.packageName = packageName;
        }

        @NonNull
        public final Uri getLaunchUri() {
            return this.launchUri;
        }

        @NonNull
        public final String getPackageName() {
            return this.packageName;
        }
    }
}
