package be.galtavia.epg;

public final class BuildConfig {
  public BuildConfig() {
  }
}
