package be.galtavia.repositories.menu;

public final class BuildConfig {
}
