package be.galtavia.pratik;

public final class BuildConfig {
}
