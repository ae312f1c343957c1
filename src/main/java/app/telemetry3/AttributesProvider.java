/*
 * Supplies a finished OpenTelemetry Attributes set; of adapts any AttributesContributor into a
 * provider through AttributesSourceAdapter.
 */
package app.telemetry3;

import androidx.annotation.NonNull;

import io.opentelemetry.api.common.Attributes;

import telemetry.attributes.impl.AttributesSourceAdapter;

public interface AttributesProvider {
	@NonNull
	public Attributes getAttributes();

	@NonNull
	public static AttributesProvider of(@NonNull AttributesContributor contributor) {
		return new AttributesSourceAdapter(contributor);
	}
}
