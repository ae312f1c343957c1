package be.galtavia.settings;

public final class BuildConfig {
}
