package be.galtavia.metadata;

public final class BuildConfig {
  public BuildConfig() {
  }
}
