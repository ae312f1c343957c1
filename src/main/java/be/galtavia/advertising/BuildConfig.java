package be.galtavia.advertising;

public final class BuildConfig {
}
