/*
 * Renders a media set widget as a title row followed by one grid cell per media, optionally capped
 * at a number of grid rows. Title, subtitle and row limit come from the first configuration block
 * only. Every cell shares one click handler that logs the tap and opens the media's canonical
 * share URL through the navigator.
 */
package app.widget

import app.ui2.AdapterItem2
import app.widget2.AuvioMediaItem
import app.widget2.AuvioTitleItem
import be.galtavia.client.entity.media.Media
import be.galtavia.client.entity.widget.MediaSetWidget
import be.galtavia.navigation.Navigator
import pages.ItemRenderContext
import tracker.TrackerClient

class MediaSetWidgetMapper(
    private val resources: WidgetConfig,
    private val navigator: Navigator,
    private val tracker: TrackerClient
) : WidgetRenderer<MediaSetWidget> {

    override fun render(
        context: ItemRenderContext,
        widget: MediaSetWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: OnLinkClick
    ) {
        if (widget.medias.isEmpty()) {
            return
        }
        val block = widget.configuration.blocks.firstOrNull()
        // A missing block or title yields an empty title, which is also handed to every media item
        // for tracking.
        val widgetTitle = block?.title ?: ""
        list.add(
            AuvioTitleItem(
                widgetId = widget.id,
                title = widgetTitle,
                subtitle = block?.subtitle ?: ""
            )
        )
        // maxRows arrives as text; a value that does not parse as an integer, or a missing one,
        // means no limit.
        val maxRows = block?.maxRows?.toIntOrNull()
        val medias = if (maxRows == null) {
            // The nested media lists are concatenated in order, so mediaIndex runs across the
            // whole set rather than restarting per inner list.
            widget.medias.flatten()
        } else {
            // Cells per row use integer division; a page span count of 12 and a media span of 4
            // give 3 per row, so maxRows "2" keeps the first 6 media.
            val displayCountPerRow = resources.pageSpanCount() / resources.auvioMediaSpanSize()
            val maxDisplay = maxRows * displayCountPerRow
            widget.medias.flatten().take(maxDisplay)
        }
        medias.forEachIndexed { index, media ->
            list.add(
                AuvioMediaItem(
                    widgetId = widget.id,
                    widgetTitle = widgetTitle,
                    widgetPosition = widget.position,
                    media = media,
                    mediaIndex = index,
                    mediaClickAction = clickHandler,
                    spanSize = resources.auvioMediaSpanSize()
                )
            )
        }
    }
    /**
     * The handler takes the widget id, title and position as arguments instead of capturing one
     * widget, so a single instance serves every widget this mapper renders.
     */
    private val clickHandler =
        object : (Media, Int, String, String, Int) -> Unit {
            override fun invoke(
                media: Media, itemIndex: Int,
                widgetId: String,
                widgetTitle: String,
                widgetPosition: Int
            ) {
                tracker.logEvent(
                    "widget_multimedia_set_item_clicked",
                    mapOf(
                        "media_id" to media.id,
                        "media_index" to itemIndex,
                        "widget_id" to widgetId,
                        "widget_order" to widgetPosition,
                        "widget_title" to widgetTitle
                    )
                )
                // Without a share URL or canonical link the tap is still logged but nothing opens.
                media.shareUrl?.canonical?.let { url ->
                    navigator.onTitle(url)
                }
            }
        }

}
