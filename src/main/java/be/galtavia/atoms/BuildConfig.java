package be.galtavia.atoms;

public final class BuildConfig {
}
