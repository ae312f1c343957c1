package be.galtavia.pages;

public final class BuildConfig {
}
