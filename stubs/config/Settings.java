// Stand-in for the ad SDK's settings (Settings): the modes a default configuration names.
package config;

public final class Settings {
    public enum Mode {
        NONE
    }
}
