package app.flags;

import co.elastic.apm.android.sdk.configuration.flags.FlagRegistry;
import co.elastic.apm.android.sdk.configuration.flags.FlagSource;

import java.util.Collection;

/**
 * Holds the shared flag configuration and gives access to feature flag classes.
 */
public final class FeatureConfig {
    public final FlagRegistry config;

    public FeatureConfig(FlagRegistry config) {
        this.config = config;
    }

    /**
     * This is null until Builder.build() runs, and each later build replaces it.
     */
    public static FeatureConfig instance;

    /**
     * Returns the shared instance set by [Builder.build].
     */
    public static FeatureConfig getInstance() {
        return instance;
    }

    public static void setInstance(FeatureConfig instance) {
        FeatureConfig.instance = instance;
    }

    /**
     * Resolves a feature flags class through the shared instance.
     */
    public static <T extends FlagDefinitions> T getFeature(Class<T> featureClass) {
        return requireInstance().resolveFeature(featureClass);
    }

    /**
     * Returns the field without checking it. Call build() first, or getFeature and refreshAll
     * throw NullPointerException.
     */
    public static FeatureConfig requireInstance() {
        return instance;
    }

    /**
     * Returns whether the shared instance has been initialized.
     */
    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Syncs the shared instance's configuration.
     */
    public static void refreshAll() {
        requireInstance().sync();
    }

    public void sync() {
        config.reload();
    }

    /**
     * Resolves a feature flags class.
     */
    public <T extends FlagDefinitions> T resolveFeature(Class<T> featureClass) {
        // Unchecked cast: if config.f returns something other than featureClass, the
        // ClassCastException surfaces where the caller assigns the result.
        return (T) config.getProvider(featureClass);
    }

    /**
     * Create a new builder to configure and construct [FeatureConfig].
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The Builder is used to construct new instances of [FeatureConfig].
     */
    public static class Builder {
        public final FlagRegistry.Builder delegate;

        public Builder() {
            this.delegate = FlagRegistry.builder();
        }

        /**
         * Adds a module to the configuration builder.
         */
        public Builder addModule(FlagSource module) {
            this.delegate.addSource(module);
            return this;
        }

        /**
         * Adds a FlagDefinitions instance to the feature configuration
         */
        public Builder addFeature(FlagDefinitions module) {
            this.delegate.addProvider(module);
            return this;
        }

        /**
         * Adds a collection of FlagDefinitions instances to the feature configuration
         */
        public Builder addFeatures(Collection<? extends FlagDefinitions> features) {
            // Features are added in iteration order; an empty collection leaves the builder
            // unchanged.
            for (FlagDefinitions m : features) {
                this.delegate.addProvider(m);
            }
            return this;
        }

        /**
         * Builds a new [FeatureConfig] instance and stores it as the shared instance.
         */
        public FeatureConfig build() {
            FeatureConfig result = new FeatureConfig(delegate.build());
            // Every build overwrites the shared instance, so the static accessors always see the
            // last configuration built.
            setInstance(result);
            return getInstance();
        }
    }
}
