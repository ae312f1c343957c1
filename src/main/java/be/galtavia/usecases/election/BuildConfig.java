package be.galtavia.usecases.election;

public final class BuildConfig {
}
