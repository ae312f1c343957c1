package be.galtavia.update;

public final class BuildConfig {
}
