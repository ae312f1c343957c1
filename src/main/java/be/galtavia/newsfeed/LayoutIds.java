/*
 * Static aliases for the module's layout resource IDs, each copied from R.layout when the class
 * initialises.
 */
package be.galtavia.newsfeed;

/**
 * Defines the layout IDs.
 */
public final class LayoutIds {
    /**
     * The fields are neither final nor compile-time constants, so they cannot serve as switch case
     * labels and any code may reassign them.
     */
    public static int ad_leaderboard_item = R.layout.ad_leaderboard_item;
    public static int news_feed_article_item = R.layout.news_feed_article_item;
    public static int news_feed_article_with_imu_item = R.layout.news_feed_article_with_imu_item;
    public static int news_feed_article_with_imu_layout = R.layout.news_feed_article_with_imu_layout;
    public static int news_feed_date_header = R.layout.news_feed_date_header;
    public static int news_feed_day_end_item = R.layout.news_feed_day_end_item;
    public static int news_feed_day_start_item = R.layout.news_feed_day_start_item;
    public static int news_feed_filter_item = R.layout.news_feed_filter_item;
    public static int news_feed_fragment = R.layout.news_feed_fragment;
    public static int widget_component_news_feed_article_item = R.layout.widget_component_news_feed_article_item;
}
