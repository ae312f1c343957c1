package be.galtavia.modularisationhelper;

public final class BuildConfig {
}
