package be.galtavia.repositories.newsfeed;

public final class BuildConfig {
}
