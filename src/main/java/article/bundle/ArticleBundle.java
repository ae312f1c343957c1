/*
 * Pairs one Metadata value with a list of Article objects. Both references are fixed at
 * construction, and the list is stored as passed in, not copied, so the getters and the public
 * fields return the same objects.
 */
package article.bundle;

import app.metadata.Metadata;

import be.galtavia.client.entity.article.Article;

import java.util.List;

public final class ArticleBundle {
    public final Metadata getMetadata() {
        return metadata;
    }

    public final List<Article> getArticles() {
        return articles;
    }

    public ArticleBundle(Metadata metadata, List<Article> articles) {
        this.metadata = metadata;
        this.articles = articles;
    }

    public final Metadata metadata;
    public final List<Article> articles;

}
