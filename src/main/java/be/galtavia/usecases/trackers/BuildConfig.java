package be.galtavia.usecases.trackers;

public final class BuildConfig {
}
