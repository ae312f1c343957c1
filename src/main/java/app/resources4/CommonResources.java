/*
 * Integer resource ids for election parliament labels, percent-count text, and error and retry
 * text, referenced by name from other code; the fields are static but not final.
 */
package app.resources4;

public final class CommonResources {
    public static int election_parliament_brussels = 0x7f13014f;
    public static int election_parliament_european = 0x7f130150;
    public static int election_parliament_federal = 0x7f130151;
    public static int election_parliament_flemish = 0x7f130152;
    public static int election_parliament_german = 0x7f130153;
    public static int election_parliament_percent_count_minus = 0x7f130154;
    public static int election_parliament_percent_count_plus = 0x7f130155;
    public static int election_parliament_walloon = 0x7f130156;

    public static int generic_error = 0x7f13018c;
    public static int retry = 0x7f13032c;
}
