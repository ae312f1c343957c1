/*
 * A null-safe check that a collection exists and has at least one element.
 */
package extensions;

import java.util.Collection;

public final class CollectionUtils {
    public static final <T> boolean isNotNullOrEmpty(Collection<? extends T> collection) {
        return !(collection == null || collection.isEmpty());
    }
}
