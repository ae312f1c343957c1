package be.galtavia.settings.ui;

public final class BuildConfig {
}
