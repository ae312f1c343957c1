/*
 * Read-only view of a media item's title, subtitle, description and artwork URL.
 */
package app.player;

public interface MediaInfo {
    String getArtworkUrl();

    String getDescription();

    String getSubtitle();

    String getTitle();
}
