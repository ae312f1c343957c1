/*
 * SLF4J logger that writes to Android's Log, using its name as the tag, with level checks driven
 * by a shared Logger settings object.
 */
package app.logging.android;

import android.util.Log;

import app.logging2.AbstractLogger;
import app.logging3.LogLevel;
import app.logging3.Logger;

public class AndroidLogger extends AbstractLogger {
    /**
     * Read on every level check, so changes to its enabled flag or level apply on the next call.
     */
    public final Logger logSettings;

    public AndroidLogger(final String name, final Logger logSettings) {
        super(name);
        this.logSettings = logSettings;
    }

    public final boolean isLevelEnabled(final LogLevel logLevel) {
        // A level passes when the settings are enabled and the configured level's value is no
        // greater than the requested level's value, so the configured level acts as a minimum;
        // while the settings are disabled, every check is false.
        return logSettings.isEnabled() && logSettings.getLevel().value <= logLevel.value;
    }

    @Override
    public boolean isTraceEnabled() {
        return isLevelEnabled(LogLevel.TRACE);
    }

    @Override
    public boolean isDebugEnabled() {
        return isLevelEnabled(LogLevel.DEBUG);
    }

    @Override
    public boolean isErrorEnabled() {
        return isLevelEnabled(LogLevel.ERROR);
    }

    @Override
    public boolean isInfoEnabled() {
        return isLevelEnabled(LogLevel.INFO);
    }

    @Override
    public boolean isWarnEnabled() {
        return isLevelEnabled(LogLevel.WARN);
    }

    /**
     * No level check is repeated here; writeLog emits whatever listed level it receives.
     */
    @Override
    public void writeLog(final org.slf4j.event.Level logLevel, final String message, final Throwable throwable) {
        // name holds the constructor's name and serves as the tag. TRACE goes to Log.v, and any
        // level not listed is dropped.
        switch (logLevel) {
            case ERROR:
                Log.e(name, message, throwable);
                break;
            case WARN:
                Log.w(name, message, throwable);
                break;
            case INFO:
                Log.i(name, message, throwable);
                break;
            case DEBUG:
                Log.d(name, message, throwable);
                break;
            case TRACE:
                Log.v(name, message, throwable);
                break;
        }
    }
}
