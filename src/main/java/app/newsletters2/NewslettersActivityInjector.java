/*
 * Contract the component must implement for NewslettersBaseActivity's injection cast to succeed.
 */
package app.newsletters2;

import be.galtavia.newsletters.ui.NewslettersActivity;

public interface NewslettersActivityInjector {
    void injectNewslettersActivity(NewslettersActivity activity);
}
