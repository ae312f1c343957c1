package be.galtavia.usecases.radio;

public final class BuildConfig {
}
