/*
 * Contributes the OS name, version and a combined description to telemetry attributes, all taken
 * from Build.VERSION.
 */
package app.telemetry4;

import android.os.Build;

import app.telemetry3.AttributesContributor;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.semconv.ResourceAttributes;

public class OsAttributes
        implements AttributesContributor {

    public OsAttributes() {
    }

    @Override
    public void applyTo(AttributesBuilder builder) {
        builder.put(ResourceAttributes.OS_DESCRIPTION, getOsDescription())
                .put(ResourceAttributes.OS_VERSION, Build.VERSION.RELEASE)
                .put(ResourceAttributes.OS_NAME, "Android");
    }

    /**
     * For example, release 14 with SDK 34 gives "Android 14, API level 34, BUILD " followed by the
     * incremental build string.
     */
    public final String getOsDescription() {
        return "Android " + Build.VERSION.RELEASE
                + ", API level " + Build.VERSION.SDK_INT
                + ", BUILD " + Build.VERSION.INCREMENTAL;
    }
}
