/*
 * The component is cast to this in EpgBaseActivity.injectIfNeeded, which injects the activity
 * once.
 */
package app.epg;

import be.galtavia.epg.EpgActivity;

@SuppressWarnings("Injectable")
public interface EpgActivityInjector {
    void inject(EpgActivity activity);
}
