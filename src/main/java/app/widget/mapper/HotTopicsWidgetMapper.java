/*
 * Converts a hot-topics widget API response into a HotTopicsWidget. toWidget copies id, position
 * and type and converts the configuration. The configuration keeps its title, maps an optional
 * layout, and turns the folders list into HotTopic entries. For each topic, toSource picks the
 * folder, keyword or URL source class by the source's runtime type.
 */
package app.widget.mapper;

import app.media2.ApiHotTopicSource;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import be.galtavia.client.entity.topics.HotTopic;
import be.galtavia.client.entity.topics.HotTopicFolderSource;
import be.galtavia.client.entity.topics.HotTopicKeywordSource;
import be.galtavia.client.entity.topics.HotTopicUrlSource;
import be.galtavia.client.entity.widget.HotTopicsWidget;
import be.galtavia.client.entity.widget.HotTopicsWidgetConfiguration;
import be.galtavia.client.entity.widget.HotTopicsWidgetLayoutType;
import be.galtavia.core.entities.page.widgets.GetWidgetHotTopicsApiResponse;
import hottopics.HotTopicSource;

import java.util.ArrayList;
import java.util.List;

public final class HotTopicsWidgetMapper {
    public static final HotTopicsWidgetConfiguration toConfiguration(GetWidgetHotTopicsApiResponse.Configuration $this$toConfiguration) {
        GetWidgetHotTopicsApiResponse.Configuration.Layout layout;
        // A null layout stays null. The folders list is always converted, so it must be present.
        HotTopicsWidgetConfiguration hotTopicsWidgetConfiguration = new HotTopicsWidgetConfiguration($this$toConfiguration.getTitle(), (layout = $this$toConfiguration.getLayout()) != null ? toLayoutType(layout) : null, toHotTopics($this$toConfiguration.getFolders())
        );
        return hotTopicsWidgetConfiguration;
    }

    /**
     * Only id and slug are copied.
     */
    public static final HotTopicFolderSource toFolderSource(GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Folder $this$toFolderSource) {
        HotTopicFolderSource hotTopicFolderSource = new HotTopicFolderSource($this$toFolderSource.getId(), $this$toFolderSource.getSlug()
        );
        return hotTopicFolderSource;
    }

    public static final HotTopic toHotTopic(GetWidgetHotTopicsApiResponse.Configuration.HotTopic $this$toHotTopic) {
        // The topic text is copied, and its source goes through toSource, which throws on an
        // unknown source kind.
        HotTopic hotTopic = new HotTopic($this$toHotTopic.getText(), toSource($this$toHotTopic.getSource())
        );
        return hotTopic;
    }

    public static final List<HotTopic> toHotTopics(List<GetWidgetHotTopicsApiResponse.Configuration.HotTopic> $this$toHotTopics) {
        Iterable<GetWidgetHotTopicsApiResponse.Configuration.HotTopic> topics = $this$toHotTopics;
        // collectionSizeOrDefault presizes the list to the input's size when it is a Collection,
        // and to 10 otherwise. The input list is iterated directly, so it must not be null.
        ArrayList<HotTopic> hotTopics = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topics, 10));
        // Input order is kept, one HotTopic per element.
        for (GetWidgetHotTopicsApiResponse.Configuration.HotTopic it : topics) {
            hotTopics.add(toHotTopic(it));
        }
        return hotTopics;
    }

    public static final HotTopicKeywordSource toKeywordSource(GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Keyword $this$toKeywordSource) {
        HotTopicKeywordSource hotTopicKeywordSource = new HotTopicKeywordSource($this$toKeywordSource.getId()
        );
        return hotTopicKeywordSource;
    }

    public static final HotTopicsWidgetLayoutType toLayoutType(GetWidgetHotTopicsApiResponse.Configuration.Layout $this$toLayoutType) {
        // STANDARD and LARGE are the only handled layouts. Any other value throws
        // NoWhenBranchMatchedException, and null throws NullPointerException.
        switch ($this$toLayoutType) {
            case STANDARD:
                return HotTopicsWidgetLayoutType.STANDARD;
            case LARGE:
                return HotTopicsWidgetLayoutType.LARGE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final HotTopicSource toSource(ApiHotTopicSource $this$toSource) {
        // Folder is tested first, then Keyword, then Url. A null source fails every instanceof
        // test and reaches the throw.
        if ($this$toSource instanceof GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Folder) {
            return toFolderSource((GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Folder) $this$toSource);
        } else if ($this$toSource instanceof GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Keyword) {
            return toKeywordSource((GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Keyword) $this$toSource);
        } else if ($this$toSource instanceof GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Url) {
            return toUrlSource((GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Url) $this$toSource);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only the URL value is carried over.
     */
    public static final HotTopicUrlSource toUrlSource(GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Url $this$toUrlSource) {
        HotTopicUrlSource hotTopicUrlSource = new HotTopicUrlSource($this$toUrlSource.getValue()
        );
        return hotTopicUrlSource;
    }

    public static final HotTopicsWidget toWidget(GetWidgetHotTopicsApiResponse $this$toWidget) {
        HotTopicsWidget hotTopicsWidget = new HotTopicsWidget($this$toWidget.getId(), $this$toWidget.getPosition(), $this$toWidget.getType(), toConfiguration($this$toWidget.getConfiguration())
        );
        return hotTopicsWidget;
    }
}
