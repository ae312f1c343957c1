/*
 * Holds integer layout resource ids for a fragment, a header and an item.
 */
package app.newsletters2;

public final class LayoutRes {
    public static int news_letters_fragment = 2131558671;
    public static int news_letters_header = 2131558672;
    public static int news_letters_item = 2131558673;
}
