/*
 * Gathers flags into a mutable list in the order they are added. Duplicates are kept, and
 * getDefinitions returns the live list, not a copy.
 */
package app.flags;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects Flag definitions for registration.
 */
public final class FlagCollector {
    public final List<Flag<?>> definitions = new ArrayList<>();

    public List<Flag<?>> getDefinitions() {
        return definitions;
    }

    public void add(Flag<?> flag) {
        definitions.add(flag);
    }
}
