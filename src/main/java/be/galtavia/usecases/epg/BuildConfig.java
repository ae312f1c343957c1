package be.galtavia.usecases.epg;

public final class BuildConfig {
}
