package units;

/**
 * Compares two Dp values held as their float dp amounts, as Dp.compareTo does.
 */
public final class DpMath {
    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}
