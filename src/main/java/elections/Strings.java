/*
 * Holds eleven named integer values in public static int fields that are not final, ascending in
 * declaration order, so an assignment anywhere changes what every reader sees.
 */
package elections;

public final class Strings {
	public static int allow_notifications = 2131951645;
	public static int allow_notifications_explainations = 2131951646;
	public static int back_label = 2131951668;
	public static int cancel_label = 2131951692;
	public static int configure_label = 2131951746;
	public static int continue_label = 2131951754;
	public static int elections_interesting_me = 2131951960;
	public static int end_label = 2131951962;
	public static int max_selection_communes = 2131952244;
	public static int pick_at_least_one_parliament = 2131952375;
	public static int warning = 2131952628;
}
