/*
 * Cast from the generated component; HiltFragmentBase calls it to inject.
 */
package app.deeplink;

import be.galtavia.navigation.NavigationFragment;

public interface FragmentInjector {
    void injectFragment(NavigationFragment navigationFragment);
}
