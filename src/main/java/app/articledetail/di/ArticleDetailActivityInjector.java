/*
 * Contract for injecting an ArticleDetailActivity; HiltArticleDetailActivity casts its generated
 * component to it.
 */
package app.articledetail.di;

import be.galtavia.articledetail.ArticleDetailActivity;

public interface ArticleDetailActivityInjector {

  void inject(ArticleDetailActivity articleDetailActivity);
}
