package be.galtavia.repositories.search;

public final class BuildConfig {
}
