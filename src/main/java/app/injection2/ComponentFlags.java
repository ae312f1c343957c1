/*
 * Flag holder whose isEnabled always returns true, with no other condition.
 */
package app.injection2;

public final class ComponentFlags {
   public static boolean isEnabled() {
      return true;
   }
}
