/*
 * Forwards one shared builder to a list of contributors, in list order. When two contributors put
 * the same key, the builder keeps the later value.
 */
package telemetry.attributes.impl;

import io.opentelemetry.api.common.AttributesBuilder;

import java.util.List;

import app.telemetry3.AttributesContributor;

public final class CompositeAttributesContributor implements AttributesContributor {
    public CompositeAttributesContributor(List<AttributesContributor> contributors) {
        this.contributors = contributors;
    }

    @Override
    public void applyTo(AttributesBuilder builder) {
        // An empty list leaves the builder unchanged, and a null list throws NullPointerException
        // here.
        for (AttributesContributor contributor : contributors) {
            contributor.applyTo(builder);
        }
    }

    public final List<AttributesContributor> contributors;
}
