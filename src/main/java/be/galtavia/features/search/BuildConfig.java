package be.galtavia.features.search;

public final class BuildConfig {
  public BuildConfig() {
  }
}
