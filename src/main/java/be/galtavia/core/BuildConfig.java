package be.galtavia.core;

public final class BuildConfig {
  public BuildConfig() {
  }
}
