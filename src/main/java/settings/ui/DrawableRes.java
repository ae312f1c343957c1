/*
 * Holds two drawable resource ID values as mutable static ints.
 */
package settings.ui;

public final class DrawableRes {

    public static int ic_dark = 2131231013;

    public static int ic_light = 2131231053;
}
