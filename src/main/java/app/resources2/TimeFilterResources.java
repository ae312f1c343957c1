/*
 * Holds integer resource identifiers for the labels of a time filter: seven weekdays, twelve
 * months and three relative days. Each value is a public static int that callers read directly.
 * The values rise by one per field in the alphabetical order of the field names, from
 * time_filter_day_friday up to time_filter_semantic_day_yesterday.
 */
package app.resources2;

public final class TimeFilterResources {
  public static int time_filter_day_friday = 2131952517;

  public static int time_filter_day_monday = 2131952518;

  public static int time_filter_day_saturday = 2131952519;

  public static int time_filter_day_sunday = 2131952520;

  public static int time_filter_day_thursday = 2131952521;

  public static int time_filter_day_tuesday = 2131952522;

  public static int time_filter_day_wednesday = 2131952523;

  public static int time_filter_month_april = 2131952524;

  public static int time_filter_month_august = 2131952525;

  public static int time_filter_month_december = 2131952526;

  public static int time_filter_month_february = 2131952527;

  public static int time_filter_month_january = 2131952528;

  public static int time_filter_month_july = 2131952529;

  public static int time_filter_month_june = 2131952530;

  public static int time_filter_month_march = 2131952531;

  public static int time_filter_month_may = 2131952532;

  public static int time_filter_month_november = 2131952533;

  public static int time_filter_month_october = 2131952534;

  public static int time_filter_month_september = 2131952535;

  /**
   * The three relative-day entries continue the same sequence directly after the last month entry.
   */
  public static int time_filter_semantic_day_today = 2131952536;

  public static int time_filter_semantic_day_tomorrow = 2131952537;

  public static int time_filter_semantic_day_yesterday = 2131952538;
}
