/*
 * Holds a single integer resource id for the list span count.
 */
package app.newsletters2;

public final class IntegerRes {
    public static int newsletters_list_span_count = 2131427407;
}
