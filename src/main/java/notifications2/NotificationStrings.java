/*
 * Holds int IDs, named like Android string resources, for election frequency options, election
 * labels and notification category labels. The fields are static but not final.
 */
package notifications2;

public final class NotificationStrings {
    /**
     * The six election_frequency fields pair a title with a description for each of the high, low
     * and medium levels.
     */
    public static int election_frequency_high_description = 2131951945;
    public static int election_frequency_high_title = 2131951946;
    public static int election_frequency_low_description = 2131951947;
    public static int election_frequency_low_title = 2131951948;
    public static int election_frequency_medium_description = 2131951949;
    public static int election_frequency_medium_title = 2131951950;
    /**
     * Six label_election fields, one for each name in the suffixes.
     */
    public static int label_election_belgium = 2131952045;
    public static int label_election_brussels = 2131952046;
    public static int label_election_europe = 2131952047;
    public static int label_election_flemish = 2131952048;
    public static int label_election_ostbelgien = 2131952049;
    public static int label_election_walloon = 2131952050;
    /**
     * The nine label_notifications fields match by name the nine NotificationCategory constants,
     * from culture through well_being.
     */
    public static int label_notifications_culture = 2131952051;
    public static int label_notifications_elections = 2131952052;
    public static int label_notifications_environment = 2131952053;
    public static int label_notifications_info = 2131952054;
    public static int label_notifications_local_news = 2131952055;
    public static int label_notifications_practical_life = 2131952056;
    public static int label_notifications_science = 2131952057;
    public static int label_notifications_sport = 2131952058;
    public static int label_notifications_well_being = 2131952059;
}
