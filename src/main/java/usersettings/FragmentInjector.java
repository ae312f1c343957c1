/*
 * Declares one inject call that receives a DeleteAccountFragment to fill.
 */
package usersettings;

public interface FragmentInjector {
    void inject(DeleteAccountFragment deleteAccountFragment);
}
