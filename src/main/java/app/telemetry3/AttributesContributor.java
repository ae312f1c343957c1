/*
 * Defines a unit that writes OpenTelemetry attributes into an AttributesBuilder, with static
 * factories that gather several contributors into one CompositeAttributesContributor.
 */
package app.telemetry3;

import androidx.annotation.NonNull;

import io.opentelemetry.api.common.AttributesBuilder;

import java.util.Arrays;
import java.util.List;

import telemetry.attributes.impl.CompositeAttributesContributor;

public interface AttributesContributor {
	public void applyTo(@NonNull AttributesBuilder builder);

	@NonNull
	public static CompositeAttributesContributor fromList(@NonNull List<AttributesContributor> contributors) {
		return new CompositeAttributesContributor(contributors);
	}

	@NonNull
	public static CompositeAttributesContributor fromArray(@NonNull AttributesContributor... contributors) {
		// Arrays.asList wraps the varargs array without copying, giving a fixed-size list backed
		// by it.
		return fromList(Arrays.asList(contributors));
	}
}
