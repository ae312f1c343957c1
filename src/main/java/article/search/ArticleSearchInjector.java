package article.search;

import be.galtavia.features.article.ArticleSearchActivity;

/**
 * ArticleSearchBaseActivity casts the generated component to this type to inject.
 */
public interface ArticleSearchInjector {
    void injectArticleSearchActivity(ArticleSearchActivity articleSearchActivity);
}
