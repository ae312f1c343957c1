package be.galtavia.newsfeed;

public final class BuildConfig {
}
