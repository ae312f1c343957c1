package be.galtavia.baseactivity;

public final class BuildConfig {
}
