/*
 * Contract the fragment base casts its generated component to before injecting.
 */
package app.articledetail.di;

import be.galtavia.articledetail.ArticleDetailFragment;

public interface ArticleDetailFragmentInjector {

  void inject(ArticleDetailFragment articleDetailFragment);
}
