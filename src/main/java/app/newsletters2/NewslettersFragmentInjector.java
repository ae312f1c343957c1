/*
 * Contract the component must implement for NewslettersBaseFragment.injectFragment's cast to
 * succeed.
 */
package app.newsletters2;

import be.galtavia.newsletters.ui.NewslettersFragment;

public interface NewslettersFragmentInjector {
    void injectNewslettersFragment(NewslettersFragment fragment);
}
