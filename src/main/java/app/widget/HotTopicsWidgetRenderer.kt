/*
 * Renders a widget's hot topics as one group. render adds nothing when the topic list is empty;
 * otherwise it builds an optional header from the widget title plus one item per topic and wraps
 * them with the injected group builder. Every item shares one click lambda, which logs an
 * analytics event and then navigates according to the topic's source type.
 */
package app.widget

import app.link.Link
import be.galtavia.client.entity.topics.HotTopic
import be.galtavia.client.entity.topics.HotTopicFolderSource
import be.galtavia.client.entity.topics.HotTopicKeywordSource
import be.galtavia.client.entity.topics.HotTopicUrlSource
import be.galtavia.client.entity.widget.HotTopicsWidget
import be.galtavia.navigation.Navigator
import app.ui2.AdapterItem2
import app.widget2.HotTopicItem
import app.widget2.HotTopicListHeaderItem
import app.widget2.WidgetComponentList
import pages.ItemRenderContext
import tracker.TrackerClient

/**
 * Renders a list of hot topics.
 */
class HotTopicsWidgetRenderer(
    private val settings: WidgetConfig,
    private val groupFactory: WidgetComponentList.Builder,
    navigator: Navigator,
    tracker: TrackerClient
)
    : WidgetRenderer<HotTopicsWidget> {

    /**
     * The constructor's navigator and tracker are captured here rather than stored as properties.
     * The Int argument is logged as widget_order, and URL, keyword and folder sources lead to
     * onTitle, onPageId and onPageSelected respectively.
     */
    private val onHotTopicClick: (String, Int, String, HotTopic) -> Unit = { widget, alignment, title, topic ->
        val event = mutableMapOf(
            "widget_id" to widget,
            "widget_order" to alignment,
            "widget_title" to title,
            "tag_name" to topic.title
        )
        tracker.logEvent("widget_hot_topic_tag_clicked", event)
        when (val source = topic.source) {
            is HotTopicUrlSource -> navigator.onTitle(source.url)
            is HotTopicKeywordSource -> navigator.onPageId(source.id)
            is HotTopicFolderSource -> navigator.onPageSelected(source.id, false)
        }
    }

    /**
     * Builds the hot topic items of [widget], preceded by a header item when [sequence] is not empty.
     *
     * @param sequence title shown in the header.
     *
     * @return List of hot topic items.
     */
    private fun buildHotTopicItems(sequence: CharSequence?, widget: HotTopicsWidget): List<AdapterItem2<*, *>> {
        val items = widget.configuration.hotTopics
        // Capacity covers every topic plus the optional header.
        val list = ArrayList<AdapterItem2<*, *>>(items.size + 1)

        if (!sequence.isNullOrEmpty())
            list += HotTopicListHeaderItem(widget.id, sequence)

        items.forEach { item ->
            list +=
                HotTopicItem(
                    widget.id,
                    widget.position,
                    widget.configuration.title,
                    item,
                    onHotTopicClick
                )
        }

        // Returns a read-only copy rather than the mutable buffer.
        return list.toList()
    }

    override fun render(
        context: ItemRenderContext,
        widget: HotTopicsWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit
    ) {
        // An empty topic list adds nothing, so a header never appears without topics.
        if (widget.configuration.hotTopics.isNotEmpty())
            list += groupFactory.build(widget.id, buildHotTopicItems(widget.configuration.title, widget), settings.horizontalCardPrefetchResId())
    }

}
