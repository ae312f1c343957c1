package be.galtavia.trackerslegacy;

public final class BuildConfig {
}
