/*
 * Holds the primary and secondary menu entry lists decoded by a Moshi generated adapter. The
 * constructor keeps the given list references without copying them.
 */
package be.galtavia.client.entity.settings;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Menus {
  private final List<MenuEntry> primary;

  private final List<MenuEntry> secondary;

  public Menus(List<MenuEntry> primary, List<MenuEntry> secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  public final List<MenuEntry> getPrimary() {
    return primary;
  }

  public final List<MenuEntry> getSecondary() {
    return secondary;
  }
}
