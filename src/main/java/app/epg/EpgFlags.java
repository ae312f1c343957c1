/*
 * isEnabled has no state and no condition; it returns true every time.
 */
package app.epg;

public final class EpgFlags {
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static boolean isEnabled() {return true;}
}
