package be.galtavia;

public final class BuildConfig {
}
