/*
 * The component is cast to this by EpgBottomSheetBase, which injects the FilterBottomSheet once.
 */
package app.epg;

import be.galtavia.epg.FilterBottomSheet;

@SuppressWarnings("Injectable")
public interface EpgDayFragmentInjector {
    void inject(FilterBottomSheet fragment);
}
