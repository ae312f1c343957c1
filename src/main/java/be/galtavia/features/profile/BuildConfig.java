package be.galtavia.features.profile;

public final class BuildConfig {
  public BuildConfig() {
  }
}
