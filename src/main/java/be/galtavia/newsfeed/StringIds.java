/*
 * Static, non-final aliases for four string resource IDs, each copied from R.string when the class
 * initialises.
 */
package be.galtavia.newsfeed;

/**
 * Defines the string IDs.
 */
public final class StringIds {
    public static int ad_description = R.string.ad_description;
    public static int image_illustration_content_description = R.string.image_illustration_content_description;
    public static int news_feed_title = R.string.news_feed_title;
    public static int single_imu_aspect_ratio = R.string.single_imu_aspect_ratio;
}
