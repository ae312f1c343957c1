/*
 * Injects a UserSettingsHomeFragment; NavigationFragmentBase casts its generated component to this
 * type.
 */
package usersettings;

public interface FragmentInjector2 {
  void injectFragment(UserSettingsHomeFragment fragment);
}
