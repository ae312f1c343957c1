/*
 * Holds the top-level settings decoded by Moshi. The singular JSON key "menu" fills menus, while
 * filters is read under its own name.
 */
package be.galtavia.client.entity.settings;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Settings {
  private final Menus menus;

  private final Filters filters;

  public Settings(@Json(name = "menu") Menus menus, Filters filters) {
    this.menus = menus;
    this.filters = filters;
  }

  public final Filters getFilters() {
    return filters;
  }

  public final Menus getMenus() {
    return menus;
  }
}
