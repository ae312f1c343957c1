package be.galtavia.libraries.advertising;

public final class BuildConfig {
  public BuildConfig() {
  }
}
