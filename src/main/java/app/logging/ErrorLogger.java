/*
 * Reports a message plus throwable at either error or warning severity.
 */
package app.logging;

public interface ErrorLogger {
    void logError(String message, Throwable t);
    void logWarning(String message, Throwable t);
}
