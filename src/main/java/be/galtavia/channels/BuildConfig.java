package be.galtavia.channels;

public final class BuildConfig {
}
