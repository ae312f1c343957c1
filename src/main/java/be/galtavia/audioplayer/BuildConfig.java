package be.galtavia.audioplayer;

public final class BuildConfig {
}
