/*
 * Exposes one resource id as a non-final static int.
 */
package app.resources4;

public final class SearchResources {
    public static int cti_card_cities_button = 0x7f130481;
}
