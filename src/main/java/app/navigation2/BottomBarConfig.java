/*
 * Holds a fixed, ordered list of five bottom-bar entries, each pairing an icon, a label key and a
 * Link. The list is built once when the class loads, and it is exposed both as a public static
 * field and through getItems, which returns that same instance.
 */
package app.navigation2;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.layout2.IconType;
import app.layout2.StringKey;
import app.link.Link;

public final class BottomBarConfig {

    /**
     * The entries keep the order written here: home, news feed, radio, podcast, video. Each Link's
     * first argument repeats the name of its StringKey, followed by a bottom-bar link type and a
     * string value, with the last two arguments left null.
     */
    public static final List<BottomBarItemViewData> items = CollectionsKt.listOf(new BottomBarItemViewData[]{
            new BottomBarItemViewData(
                    IconType.Home,
                    StringKey.HomeBottomBar,
                    new Link("HomeBottomBar", Link.LinkType.BottomBarHome, "accueil", null, null)
            ),
            new BottomBarItemViewData(
                    IconType.MyChoice,
                    StringKey.NeewsFeedBottomBar,
                    new Link("NeewsFeedBottomBar", Link.LinkType.BottomBarEnContinu, "en-continu", null, null)
            ),
            new BottomBarItemViewData(
                    IconType.MultiTrackAudio,
                    StringKey.RadioBottomBar,
                    new Link("RadioBottomBar", Link.LinkType.BottomBarRadio, "liveradio", null, null)
            ),
            new BottomBarItemViewData(
                    IconType.Micro,
                    StringKey.PodcastBottomBar,
                    new Link("PodcastBottomBar", Link.LinkType.BottomBarPodcast, "podcast", null, null)
            ),
            new BottomBarItemViewData(
                    IconType.NavVideo,
                    StringKey.VideoBottomBar,
                    new Link("VideoBottomBar", Link.LinkType.BottomBarVideo, "video", null, null)
            )
    });

    public static final List<BottomBarItemViewData> getItems() {
        return items;
    }
}
