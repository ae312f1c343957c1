package be.galtavia.usecases.userpreferences;

public final class BuildConfig {
}
