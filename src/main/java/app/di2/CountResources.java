/*
 * Holds ten int values in public static fields.
 */
package app.di2;

/**
 * The fields are not final, so each read sees the current value, none can be a switch case label,
 * and any assignment changes it for all readers.
 */
public final class CountResources {
    public static int auvio_media_span_size = 2131427331;
    public static int brand_list_span_count = 2131427333;
    public static int dispatch_article_span_size = 2131427342;
    public static int first_widget_position = 2131427343;
    public static int horizontal_card_prefetch_count = 2131427346;
    public static int horizontal_hot_topics_prefetch_count = 2131427347;
    public static int my_choice_thematic_span_count = 2131427406;
    public static int page_span_count = 2131427408;
    public static int radio_list_span_count = 2131427411;
    public static int vertical_article_span_size = 2131427414;
}
