package be.galtavia.ui.core;

public final class BuildConfig {
}
