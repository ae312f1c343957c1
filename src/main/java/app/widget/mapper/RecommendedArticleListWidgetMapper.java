/*
 * Converts a recommended-article-list widget API response into RecommendedArticleListWidget, which
 * has no configuration object, only id, position, type and the article list.
 */
package app.widget.mapper;

import be.galtavia.client.entity.widget.RecommendedArticleListWidget;
import be.galtavia.core.entities.page.widgets.GetWidgetRecommendedArticleListApiResponse;

import kotlin.collections.CollectionsKt;
import mapper.ArticleMapper;

/**
 * Mapper for RecommendedArticleListWidget.
 */
public final class RecommendedArticleListWidgetMapper {

    public static RecommendedArticleListWidget toRecommendedArticleListWidget(GetWidgetRecommendedArticleListApiResponse widget) {
        // Missing content becomes an immutable empty list, so the widget never gets a null article
        // list.
        return new RecommendedArticleListWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                widget.getContent() != null ? ArticleMapper.toArticles(widget.getContent()) : CollectionsKt.emptyList()
        );
    }
}
