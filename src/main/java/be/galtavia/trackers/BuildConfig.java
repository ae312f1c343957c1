package be.galtavia.trackers;

public final class BuildConfig {
}
