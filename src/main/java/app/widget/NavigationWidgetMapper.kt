/*
 * Builds a sub-menu of hot topic links for a navigation widget and renders it as a horizontal
 * component list on wide screens, or as a single vertical item otherwise. render converts the
 * widget's hot topics into SubMenuViewData, then addContent chooses the layout; addSelectableItems
 * sends an already built sub-menu through the same layout path and forwards taps to the caller's
 * handler. Taps arrive as positions and are mapped back to the hot topic or link at the same
 * index, so linkList must keep the order of its source list.
 */
package app.widget

import app.link.Link
import app.search.SubMenuViewData
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.widget2.NavigationImageHeaderItem
import app.widget2.NavigationMenuEntryItem
import app.widget2.NavigationTextHeaderItem
import app.widget2.NavigationVerticalItem
import app.widget2.WidgetComponentList
import be.galtavia.client.entity.topics.HotTopic
import be.galtavia.client.entity.topics.HotTopicFolderSource
import be.galtavia.client.entity.topics.HotTopicKeywordSource
import be.galtavia.client.entity.topics.HotTopicUrlSource
import be.galtavia.client.entity.widget.NavigationWidget
import be.galtavia.navigation.Navigator
import pages.BrandPage
import pages.ItemRenderContext
import tracker.TrackerClient

class NavigationWidgetMapper(
    private val resources: WidgetConfig,
    private val itemFactory: WidgetComponentList.Builder,
    private val navigator: Navigator,
    private val tracker: TrackerClient
) : WidgetRenderer<NavigationWidget> {

    override fun render(
        context: ItemRenderContext,
        widget: NavigationWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: OnLinkClick
    ) {
        val topics = widget.configuration.hotTopics
        // Without hot topics nothing is rendered, not even a header.
        if (topics.isEmpty()) {
            return
        }
        addContent(
            subMenu = buildWidgetItem(context, widget), list = list,
            onLinkClick = { position ->
                tagClickHandler(
                    widget.id,
                    widget.position,
                    widget.configuration.title,
                    widget.configuration.hotTopics[position]
                )
            }
        )
    }

    /**
     * Logs the tag click, then navigates according to the topic source type: URL sources open by
     * URL, keyword sources by page id, folder sources through onPageSelected with false. A source
     * matching none of the three branches is only logged.
     */
    private val tagClickHandler: (String, Int, String, HotTopic) -> Unit =
        { widgetId, widgetPosition, widgetTitle, hotTopic ->
            tracker.logEvent(
                "widget_sub_menu_tag_clicked",
                mapOf(
                    "widget_id" to widgetId,
                    "widget_order" to widgetPosition,
                    "widget_title" to widgetTitle,
                    "tag_name" to hotTopic.title
                )
            )

            when (val source = hotTopic.source) {
                is HotTopicUrlSource -> {
                    navigator.onTitle(source.url)
                }

                is HotTopicKeywordSource -> {
                    navigator.onPageId(source.id)
                }

                is HotTopicFolderSource -> {
                    navigator.onPageSelected(source.id, false)
                }
            }
        }

    /**
     * Entry point for callers that already hold SubMenuViewData; a tapped position is turned into
     * the linkList entry at that index before reaching the caller's onLinkClick.
     */
    fun addSelectableItems(
        subMenu: SubMenuViewData,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: OnLinkClick
    ) {
        addContent(subMenu, list) { position ->
            onLinkClick(subMenu.linkList[position])
        }
    }

    private fun addContent(
        subMenu: SubMenuViewData,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: PositionAction
    ) {
        val themeOverlay = ThemeOverlay.BlueBackground
        // Wide screens get a horizontal list of separate header and entry items, narrow ones a
        // single vertical item holding the whole sub-menu.
        if (resources.isLargeWidth) {
            val widgetList = itemFactory.build(
                widgetId = "-1",
                components = buildNavigationItems(subMenu, onLinkClick),
                prefetchCount = resources.horizontalCardPrefetchCount(),
                clickAction = themeOverlay
            )
            list.add(widgetList)
        } else {
            list.add(NavigationVerticalItem(subMenu, themeOverlay, onLinkClick))
        }
    }

    private fun buildNavigationItems(
        subMenu: SubMenuViewData,
        onLinkClick: PositionAction
    ): List<AdapterItem2<*, *>> {
        return buildList {
            // The header item always comes first: a Logo header gives an image item, a Text header
            // a text item.
            when (val header = subMenu.header) {
                is SubMenuViewData.SubMenuHeader.Logo -> {
                    add(NavigationImageHeaderItem(header.imgUrl, header.contentDescription))
                }

                is SubMenuViewData.SubMenuHeader.Text -> {
                    add(NavigationTextHeaderItem(header.label))
                }
            }
            // Each entry reports its own index into linkList, so positions start at 0 on the first
            // link and the header is not counted.
            subMenu.linkList.forEachIndexed { index, _ ->
                add(
                    NavigationMenuEntryItem(
                        subMenu.linkList[index],
                        clickAction = { onLinkClick.invoke(index) }
                    )
                )
            }
        }
    }

    private fun buildWidgetItem(
        context: ItemRenderContext,
        widget: NavigationWidget
    ): SubMenuViewData {
        return SubMenuViewData(
            header = resolveHeader(context, widget),
            background = widget.configuration.background?.color
                ?: widget.configuration.backgroundColor,
            linkList = widget.configuration.hotTopics.map {
                toTopicItem(
                    it
                )
            })
    }

    private fun resolveHeader(
        context: ItemRenderContext,
        widget: NavigationWidget
    ): SubMenuViewData.SubMenuHeader {
        // A logo header is used only on a BrandPage, when this widget equals the first
        // NavigationWidget of the page content and the channel has a dark PNG logo; the second
        // navigation widget on a brand page, for example, always gets a text header.
        val header =
            if (context is BrandPage &&
                widget == context.content.widgets.firstOrNull { it is NavigationWidget }
            ) {
                val disambiguated = widget.configuration.channel?.logo?.dark?.png
                if (disambiguated != null) {
                    SubMenuViewData.SubMenuHeader.Logo(
                        disambiguated,
                        context.brandLabel
                    )
                } else {
                    SubMenuViewData.SubMenuHeader.Text(widget.configuration.title)
                }
            } else {
                SubMenuViewData.SubMenuHeader.Text(widget.configuration.title)
            }
        return header
    }

    /**
     * Only the topic title is carried over; taps on links built here are resolved by position
     * through tagClickHandler, not from the Link itself.
     */
    private fun toTopicItem(topic: HotTopic) =
        Link(
            topic.title,
            null,
            ""
        )

}
