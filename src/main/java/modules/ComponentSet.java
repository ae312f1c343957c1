/*
 * Pairs two collections of objects, items and extras, built through a Builder.
 */
package modules;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ComponentSet {
    private final Collection<Object> items;
    private final Collection<Object> extras;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Set<Object> items = new HashSet();
        private final Set<Object> extras = new HashSet();

        /**
         * Every new builder starts with one instance of xi.a_2 already in extras.
         */
        public Builder() {
            this.extras.add(new xi.a_2());
        }

        public ComponentSet build() {
            return new ComponentSet(this);
        }
    }

    /**
     * Wraps the builder's sets in unmodifiable views, so callers cannot change them through the
     * ComponentSet.
     */
    private ComponentSet(Builder builder) {
        this.items = Collections.unmodifiableCollection(builder.items);
        this.extras = Collections.unmodifiableCollection(builder.extras);
    }
}
