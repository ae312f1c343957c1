package be.galtavia.channelscheduling;

public final class BuildConfig {
}
