package be.galtavia.usecases.web;

public final class BuildConfig {
}
