package be.galtavia.usecases.useraccount;

public final class BuildConfig {
}
