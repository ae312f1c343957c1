package be.galtavia.particles;

public final class BuildConfig {
}
