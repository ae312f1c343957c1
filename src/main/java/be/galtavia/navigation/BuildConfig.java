package be.galtavia.navigation;

public final class BuildConfig {
}
