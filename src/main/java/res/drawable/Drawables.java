/*
 * Fixed integer drawable resource ids, kept in mutable public static fields.
 */
package res.drawable;

public final class Drawables {
    public static int ic_csa_10 = 2131231009;
    public static int ic_csa_12 = 2131231010;
    public static int ic_csa_16 = 2131231011;
    public static int ic_csa_18 = 2131231012;
}
