package app.logging2;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

public abstract class AbstractLogger extends LegacyAbstractLogger {
    public AbstractLogger(String name) {
        this.name = name;
    }

    @Override
    protected String getFullyQualifiedCallerName() {
        return null;
    }

    public abstract void writeLog(Level level, String message, Throwable throwable);

    @Override
    public void handleNormalizedLoggingCall(Level level, Marker marker, String format, Object[] args, Throwable throwable) {
        // Formats the message and args with MessageFormatter.arrayFormat and passes the original throwable through; the
        // marker is ignored.
        writeLog(level, MessageFormatter.arrayFormat(format, args, throwable).getMessage(), throwable);
    }
}
