/*
 * Converts a popular-article-list widget API response into PopularArticleListWidget. The
 * configuration carries only the title and the maximum article count, and ArticleMapper.toArticles
 * converts the article content.
 */
package app.widget.mapper;

import be.galtavia.client.entity.widget.PopularArticleListWidget;
import be.galtavia.client.entity.widget.PopularArticleListWidgetConfiguration;
import be.galtavia.core.entities.page.widgets.GetWidgetPopularArticleListApiResponse;

import mapper.ArticleMapper;

/**
 * Mapper for PopularArticleListWidget.
 */
public final class PopularArticleListWidgetMapper {
    public static PopularArticleListWidgetConfiguration toPopularArticleListConfiguration(GetWidgetPopularArticleListApiResponse.Configuration configuration) {
        // maxArticles is copied as given; nothing here trims the content list to that count.
        return new PopularArticleListWidgetConfiguration(
                configuration.getTitle(),
                configuration.getMaxArticles()
        );
    }

    public static PopularArticleListWidget toPopularArticleListWidget(GetWidgetPopularArticleListApiResponse widget) {
        // Content is passed to ArticleMapper without a null check, and the configuration is also
        // mapped unchecked.
        return new PopularArticleListWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                toPopularArticleListConfiguration(widget.getConfiguration()),
                ArticleMapper.toArticles(widget.getContent())
        );
    }
}
