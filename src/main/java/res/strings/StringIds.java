/*
 * Fixed integer string resource ids held in public static fields.
 */
package res.strings;

public final class StringIds {
    public static int rechercher_une_commune = 2131952410;
    public static int nombre_maximum_atteint = 2131952341;
    public static int no_result_available = 2131952340;
}
