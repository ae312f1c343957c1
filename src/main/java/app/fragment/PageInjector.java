/*
 * Lets the generated component inject a PageFragment, as HiltFragment.injectOnce does.
 */
package app.fragment;

import be.galtavia.page.PageFragment;

public interface PageInjector {

    void inject(PageFragment fragment);
}
