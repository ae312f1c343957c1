/*
 * Holds six fragment transition animation resource identifiers, for open, close and fade enter and
 * exit, as mutable static int fields.
 */
package app.fragmentres;

public final class FragmentAnimIds {

    public static int fragment_close_enter = 2130837507;

    public static int fragment_close_exit = 2130837508;

    public static int fragment_fade_enter = 2130837509;

    public static int fragment_fade_exit = 2130837510;

    public static int fragment_open_enter = 2130837511;

    public static int fragment_open_exit = 2130837512;
}
