/*
 * Configures the shared advertising SDK configuration object once per process, passing the
 * application context and a fixed number; a lock on that object guards the check and the setup.
 */
package app.advertising;

import android.app.Application;

import kotlin.Unit;
import com.smartadserver.android.library.util.SASConfiguration;

public final class ConfigInitializer {
    public static final void initialize(Application application) {
        SASConfiguration sdkInfo = SASConfiguration.z();
        // Holding the lock across the check and the two calls keeps concurrent initialize calls
        // from both running the setup.
        synchronized (sdkInfo) {
            // Configure the shared SDK instance only once.
            if (!sdkInfo.r()) {
                sdkInfo.x(application.getApplicationContext(), 462763);
                sdkInfo.u(false);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
