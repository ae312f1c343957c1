package be.galtavia.newsletters.ui;

public final class BuildConfig {
}
