package be.galtavia.uilegacy;

public final class BuildConfig {
}
