package be.galtavia.client;

public final class BuildConfig {
}
