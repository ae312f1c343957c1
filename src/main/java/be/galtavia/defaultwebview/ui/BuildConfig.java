package be.galtavia.defaultwebview.ui;

public final class BuildConfig {
  public BuildConfig() {
  }
}
