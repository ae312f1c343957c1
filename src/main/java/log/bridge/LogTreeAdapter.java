/*
 * Bridges Timber logging to an ErrorLogger: once planted as a Timber tree, warning and error
 * messages reach the logger together with their throwable.
 */
package log.bridge;

import app.logging.ErrorLogger;
import app.resources2.EmptyActions;

public final class LogTreeAdapter extends timber.log.Timber.Tree {
    public final ErrorLogger delegate;

    public LogTreeAdapter(ErrorLogger errorLogger) {
        this.delegate = errorLogger;
    }

    // Forwards warnings (5) and errors (6) to the error logger.
    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        if (priority == 5) {
            this.delegate.logWarning(message, throwable);
        } else if (priority != 6) {
            // Every other priority takes no logging action.
            EmptyActions.getEmptyAction();
        } else {
            this.delegate.logError(message, throwable);
        }
    }
}
