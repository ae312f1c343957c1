package pool;

import java.util.Arrays;

/**
 * Object helpers that older API levels lack.
 */
public final class ObjectsCompat {
    /** The same hash as java.util.Objects.hash: Arrays.hashCode of the values. */
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
