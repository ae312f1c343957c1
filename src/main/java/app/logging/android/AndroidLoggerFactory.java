/*
 * Returns a new AndroidLogger for each requested name, all sharing the settings given to the
 * constructor.
 */
package app.logging.android;

import app.logging2.LoggerProvider;
import app.logging3.Logger;

public class AndroidLoggerFactory extends LoggerProvider {
    public final Logger logSettings;

    public AndroidLoggerFactory(final Logger logSettings) {
        this.logSettings = logSettings;
    }

    @Override
    public org.slf4j.Logger getLogger(final String name) {
        return new AndroidLogger(name, logSettings);
    }
}
