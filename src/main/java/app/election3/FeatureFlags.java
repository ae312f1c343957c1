/*
 * Flag holder whose isEnabled always returns true, with no other condition.
 */
package app.election3;

public final class FeatureFlags {
   public static boolean isEnabled() {
      return true;
   }
}
