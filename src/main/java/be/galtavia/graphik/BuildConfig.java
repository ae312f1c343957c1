package be.galtavia.graphik;

public final class BuildConfig {
  public BuildConfig() {
  }
}
