package be.galtavia.usecases.page;

public final class BuildConfig {
}
