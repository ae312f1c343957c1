package be.galtavia.features.radio;

public final class BuildConfig {
  public BuildConfig() {
  }
}
