package be.galtavia.usecases.search;

public final class BuildConfig {
}
