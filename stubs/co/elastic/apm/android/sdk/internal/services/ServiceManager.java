// Stand-in for the APM agent's service registry (ServiceManager): services by name; holds an empty "apm-metadata" service until one is added.
package co.elastic.apm.android.sdk.internal.services;

import co.elastic.apm.android.sdk.internal.services.metadata.ApmMetadataService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<String, Service> services = new LinkedHashMap<>();

    private ServiceManager() {
        addService(new ApmMetadataService(null, null, null, null, null, null));
    }

    public static ServiceManager get() {
        return INSTANCE;
    }

    /** Registers a service, replacing one of the same name. */
    public synchronized void addService(Service service) {
        services.put(service.name(), service);
    }

    public synchronized Service getService(String name) {
        return services.get(name);
    }

    public synchronized void startAll() {
        for (Service s : services.values()) s.start();
    }
}
