/*
 * The component is cast to this by EpgFragmentBase, which injects each EpgFragment once.
 */
package app.epg;

import be.galtavia.epg.EpgFragment;

@SuppressWarnings("Injectable")
public interface EpgFragmentInjector {
    void inject(EpgFragment fragment);
}
