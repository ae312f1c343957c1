package be.galtavia.election;

public final class BuildConfig {
  public BuildConfig() {
  }
}
