// Stand-in for the APM agent (ElasticApmAgent): keeps its configuration and the telemetry it is given; nothing leaves the device.
package co.elastic.apm.android.sdk;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.common.CompletableResultCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ElasticApmAgent {

    /** One recorded telemetry event. */
    public static final class RecordedEvent {
        public final String name;
        public final Attributes attributes;

        RecordedEvent(String name, Attributes attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    /** The agent's telemetry buffer: events wait here until flushed. */
    public static final class Telemetry {
        private final List<RecordedEvent> pending = new ArrayList<>();
        private final List<RecordedEvent> flushed = new ArrayList<>();

        public synchronized void record(String name, Attributes attributes) {
            pending.add(new RecordedEvent(name, attributes));
            System.out.println("[apm] event " + name + " " + attributes);
        }

        /** Moves pending events to the flushed list; completes at once. */
        public synchronized CompletableResultCode flush() {
            flushed.addAll(pending);
            pending.clear();
            // The result is already complete and successful, so join or whenComplete callbacks run
            // at once and never see a failure. A real OpenTelemetry flush hands back a code that
            // completes only once export ends, and it can fail.
            return CompletableResultCode.ofSuccess();
        }

        public synchronized List<RecordedEvent> getPending() {
            return Collections.unmodifiableList(new ArrayList<>(pending));
        }

        public synchronized List<RecordedEvent> getFlushed() {
            return Collections.unmodifiableList(new ArrayList<>(flushed));
        }

        public synchronized void clear() {
            pending.clear();
            flushed.clear();
        }
    }

    private static final ElasticApmAgent INSTANCE = new ElasticApmAgent();

    private final Telemetry telemetry = new Telemetry();
    private ElasticApmConfiguration configuration;

    private ElasticApmAgent() {
    }

    public static ElasticApmAgent get() {
        return INSTANCE;
    }

    public synchronized void initialize(ElasticApmConfiguration configuration) {
        this.configuration = configuration;
        System.out.println("[apm] initialized " + configuration.serviceName + " " + configuration.serviceVersion
                + " " + configuration.deploymentEnvironment);
    }

    public synchronized ElasticApmConfiguration getConfiguration() {
        return configuration;
    }

    public Telemetry getTelemetry() {
        return telemetry;
    }
}
