/*
 * Loads the quickjs native library into the process through System.loadLibrary.
 */
package app.quickjs;

public final class NativeLoader {
   public static void loadLibrary() {
      System.loadLibrary("quickjs");
   }
}
