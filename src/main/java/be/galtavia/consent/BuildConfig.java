package be.galtavia.consent;

public final class BuildConfig {
  public BuildConfig() {
  }
}
