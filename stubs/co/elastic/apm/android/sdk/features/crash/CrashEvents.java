// Stand-in for the APM agent's crash event emitter provider: an EventEmitter that records into the agent's telemetry.
package co.elastic.apm.android.sdk.features.crash;

import co.elastic.apm.android.sdk.ElasticApmAgent;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.events.EventBuilder;
import io.opentelemetry.api.events.EventEmitter;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

public final class CrashEvents {

    private CrashEvents() {
    }

    public static EventEmitter crashEmitter() {
        return new EventEmitter() {
            @Override
            public void emit(String eventName, Attributes attributes) {
                ElasticApmAgent.get().getTelemetry().record(eventName, attributes);
            }

            @Override
            public EventBuilder builder(String eventName, Attributes attributes) {
                return new EventBuilder() {
                    // Both setTimestamp overloads ignore their arguments in this stub. An
                    // OpenTelemetry EventBuilder uses the value as the event's timestamp.
                    @Override
                    public EventBuilder setTimestamp(long timestamp, TimeUnit unit) {
                        return this;
                    }

                    @Override
                    public EventBuilder setTimestamp(Instant instant) {
                        return this;
                    }

                    @Override
                    public void emit() {
                        ElasticApmAgent.get().getTelemetry().record(eventName, attributes);
                    }
                };
            }
        };
    }
}
