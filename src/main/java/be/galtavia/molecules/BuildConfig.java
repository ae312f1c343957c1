package be.galtavia.molecules;

public final class BuildConfig {
}
