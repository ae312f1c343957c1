/*
 * Adapts an AttributesContributor to the AttributesProvider interface. Each getAttributes call
 * starts a fresh OpenTelemetry builder, lets the contributor fill it, and builds a new Attributes
 * set.
 */
package telemetry.attributes.impl;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;

import app.telemetry3.AttributesContributor;
import app.telemetry3.AttributesProvider;

public final class AttributesSourceAdapter implements AttributesProvider {

    public AttributesSourceAdapter(AttributesContributor contributor) {
        this.contributor = contributor;
    }

    @Override
    public Attributes getAttributes() {
        AttributesBuilder builder = Attributes.builder();

        // The contributor must write its keys before build, because the built Attributes cannot be
        // changed.
        contributor.applyTo(builder);

        return builder.build();
    }


    public final AttributesContributor contributor;
}
