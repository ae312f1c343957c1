package be.galtavia.templates;

public final class BuildConfig {
}
