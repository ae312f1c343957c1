package be.galtavia.usecases.newsfeed;

public final class BuildConfig {
}
