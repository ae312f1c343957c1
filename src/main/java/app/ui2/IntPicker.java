package app.ui2;

public interface IntPicker {
  int pick(int total, int current);

  /**
   * Default bodies take the receiver as thiz.
   */
  final class Defaults {
    @SuppressWarnings("unused")
    public static int pick(IntPicker thiz, int total, int current) {
      // The default ignores current and returns total unchanged.
      return total;
    }
  }
}
