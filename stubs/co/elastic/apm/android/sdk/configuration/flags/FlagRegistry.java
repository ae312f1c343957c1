// Stand-in for the APM agent's flag registry: loads each provider's options from the sources (first answer wins) and reloads the dynamic ones.
package co.elastic.apm.android.sdk.configuration.flags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FlagRegistry {

    private final List<FlagSource> sources;
    private final Map<Class<?>, FlagOptionProvider> providers;

    private FlagRegistry(Builder b) {
        this.sources = Collections.unmodifiableList(new ArrayList<>(b.sources));
        this.providers = Collections.unmodifiableMap(new LinkedHashMap<>(b.providers));
        for (FlagOptionProvider p : providers.values()) {
            for (FlagOption<?> o : p.getOptions()) load(o);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The registered provider of that class, or null. */
    public <T extends FlagOptionProvider> T getProvider(Class<T> type) {
        return type.cast(providers.get(type));
    }

    /** Reads the dynamic options again from the sources. */
    public void reload() {
        for (FlagOptionProvider p : providers.values()) {
            for (FlagOption<?> o : p.getOptions()) {
                if (o.isDynamic()) load(o);
            }
        }
    }

    private void load(FlagOption<?> option) {
        String raw = null;
        for (FlagSource s : sources) {
            raw = s.getValue(option.getKey());
            if (raw != null) break;
        }
        option.assign(raw);
    }

    public static final class Builder {
        private final List<FlagSource> sources = new ArrayList<>();
        private final Map<Class<?>, FlagOptionProvider> providers = new LinkedHashMap<>();

        public Builder addSource(FlagSource source) {
            sources.add(source);
            return this;
        }

        public Builder addProvider(FlagOptionProvider provider) {
            providers.put(provider.getClass(), provider);
            return this;
        }

        public FlagRegistry build() {
            return new FlagRegistry(this);
        }
    }
}
