package startup;

/**
 * Thrown when an initializer cannot be found or created.
 */
public final class StartupException extends RuntimeException {
    public StartupException(Throwable throwable) {
        super(throwable);
    }
}
