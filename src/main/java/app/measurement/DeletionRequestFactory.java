/*
 * Returns a new, unconfigured DeletionRequest.Builder from Android's ad services measurement API
 * on every call.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestFactory {
    public static DeletionRequest.Builder createDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }
}
