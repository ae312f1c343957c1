/*
 * Holds the configuration of a popular articles widget decoded by Moshi: a title and a maximum
 * article count. The count is a boxed Integer, so it can be null rather than a default number.
 */
package be.galtavia.client.entity.widget;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PopularArticleListWidgetConfiguration {
  private final String title;

  private final Integer maxArticles;

  public PopularArticleListWidgetConfiguration(String title, Integer maxArticles) {
    this.title = title;
    this.maxArticles = maxArticles;
  }

  public final Integer getMaxArticles() {
    return maxArticles;
  }

  public final String getTitle() {
    return title;
  }
}
