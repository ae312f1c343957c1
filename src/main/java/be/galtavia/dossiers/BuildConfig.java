package be.galtavia.dossiers;

public final class BuildConfig {
  public BuildConfig() {
  }
}
