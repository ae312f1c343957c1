package be.galtavia.tags;

public final class BuildConfig {
}
