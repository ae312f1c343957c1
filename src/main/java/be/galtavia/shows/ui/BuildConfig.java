package be.galtavia.shows.ui;

public final class BuildConfig {
}
