package be.galtavia.organisms;

public final class BuildConfig {
}
