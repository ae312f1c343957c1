/*
 * One public static int field, not final, named for the CoordinatorLayout widget style.
 */
package layout.resources;

public final class CoordinatorLayoutStyles {
    public static int Widget_Support_CoordinatorLayout = 2132018484;
}
