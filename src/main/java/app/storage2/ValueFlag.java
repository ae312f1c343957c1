/*
 * Immutable pair of a nullable Integer value and an enabled flag.
 */
package app.storage2;

public final class ValueFlag {
    public final Integer value;
    public final boolean enabled;

    public ValueFlag(Integer value, boolean enabled) {
        this.value = value; this.enabled = enabled;
    }
}
