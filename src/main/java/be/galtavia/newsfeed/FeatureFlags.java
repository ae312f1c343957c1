package be.galtavia.newsfeed;

/**
 * Defines the feature flags.
 */
public final class FeatureFlags {

    /**
     * @return always {@code true}.
     */
    public static boolean isEnabled() {
        // Constant, so every check of this flag takes the enabled path.
        return true;
    }
}
