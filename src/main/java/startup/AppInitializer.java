/*
 * Finds components listed as meta-data on InitializationProvider and creates each one at most
 * once, building its declared dependencies first. A process-wide singleton, built with
 * double-checked locking, caches each result in createdComponents, keyed by initializer class.
 * discoverAndInitialize reads the manifest meta-data and eagerly runs every initializer it finds.
 * initialize and getComponent run one initializer on demand under the lock. A set of in-progress
 * classes detects dependency cycles.
 */
package startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile AppInitializer instance;

    public final Context context;
    public final Set<Class<? extends Initializer<?>>> discoveredInitializers;
    public final Map<Class<?>, Object> createdComponents;

    /**
     * Only the first call's context is used; later calls ignore the argument.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public AppInitializer(Context context) {
        // Keeps the application context, so the process-wide singleton does not retain an
        // Activity.
        this.context = context.getApplicationContext();
        discoveredInitializers = new HashSet<>();
        createdComponents = new HashMap<>();
    }

    /**
     * NameNotFoundException (the provider is not in the manifest) becomes StartupException;
     * finally closes the trace section even on failure.
     */
    public void discoverAndInitialize() {
        try {
            Trace.beginSection("Startup");
            ComponentName provider = new ComponentName(context.getPackageName(),
                    InitializationProvider.class.getName());
            ProviderInfo providerInfo = context.getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            discoverInitializers(metadata);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Only entries whose value equals the androidx_startup string count, and each such key is a
     * class name. A class that is not an Initializer is skipped. An unknown class name throws
     * StartupException. Null meta-data does nothing. Each successful run removes its class from
     * the shared in-progress set, so the set is empty again before the next top-level run.
     */
    public void discoverInitializers(Bundle metadata) {
        String startup = context.getString(StartupResources.androidx_startup);
        if (metadata != null) {
            try {
                Set<Class<?>> initializing = new HashSet<>();

                // Discover init in meta-data
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        Class<?> component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component)) {
                            @SuppressWarnings("unchecked")
                            Class<? extends Initializer<?>> initializer =
                                    (Class<? extends Initializer<?>>) component;
                            discoveredInitializers.add(initializer);
                        }
                    }
                }

                // Initialize discovered initializers
                for (Class<? extends Initializer<?>> initializer : discoveredInitializers) {
                    doInitialize(initializer, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Checks the cache under the lock and starts a fresh in-progress set on each miss.
     */
    @SuppressWarnings("unchecked")
    public <T> T initialize(Class<? extends Initializer<?>> component) {
        synchronized (AppInitializer.lock) {
            Object result = createdComponents.get(component);
            if (result == null) {
                result = doInitialize(component, new HashSet<>());
            }
            return (T) result;
        }
    }

    /**
     * Creates depth-first. If A depends on B and B depends on A, then doInitialize(A) marks A and
     * calls doInitialize(B). B finds A still in progress and throws IllegalStateException. Each
     * enclosing catch then wraps that exception in a StartupException.
     */
    @SuppressWarnings("unchecked")
    public <T> T doInitialize(Class<? extends Initializer<?>> component,
                              Set<Class<?>> initializing) {
        boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }

            Object result;
            if (!createdComponents.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor; any reflection failure is wrapped by the
                    // catch below.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) instance;
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();

                    // Resolve thy dependencies.
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!createdComponents.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }

                    // Runs only after every dependency is cached. A null result is still stored,
                    // so containsKey stops the class from being created again.
                    result = initializer.create(context);
                    initializing.remove(component);
                    createdComponents.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = createdComponents.get(component);
            }

            return (T) result;
        } finally {
            Trace.endSection();
        }
    }

    public <T> T getComponent(Class<? extends Initializer<T>> initializer) {
        return initialize(initializer);
    }

    /**
     * True only for classes found in meta-data, not for those created on demand or as
     * dependencies.
     */
    public boolean isDiscovered(Class<? extends Initializer<?>> component) {
        return discoveredInitializers.contains(component);
    }
}
