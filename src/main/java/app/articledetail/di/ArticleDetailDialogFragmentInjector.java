/*
 * Contract the dialog fragment base casts its generated component to before injecting.
 */
package app.articledetail.di;

public interface ArticleDetailDialogFragmentInjector {

  void inject(ArticleDetailDialogFragment articleDetailDialogFragment);
}
