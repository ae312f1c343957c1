/*
 * Empty marker class with no members, declared in the user-account dependency package.
 */
package be.galtavia.useraccount._di;

public final class HiltWrapper_UserAccountModule {
}
