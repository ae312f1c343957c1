package be.galtavia.articles;

public final class BuildConfig {
}
