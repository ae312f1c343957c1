package be.galtavia.libraries.observability;

public final class BuildConfig {
  public BuildConfig() {
  }
}
