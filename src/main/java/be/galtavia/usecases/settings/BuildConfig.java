package be.galtavia.usecases.settings;

public final class BuildConfig {
}
