package be.galtavia.usecases.metadata;

public final class BuildConfig {
}
