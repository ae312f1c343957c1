/*
 * Holds the string resource id for the search result title, which FeatureSearchTextResource reads.
 */
package app.layout2;

public final class FeatureSearchResources {
  public static int feature_search_result_title = 2131820545;
}
