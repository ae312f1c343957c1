package app.errors;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

/**
 * Handler that rethrows the exception it is given.
 */
public final class ExceptionThrowingHandler<T> implements CorruptionHandler<T> {
    /**
     * Never returns a value. Every call ends by throwing the exception it was given, so no
     * fallback is produced.
     */
    @Override
    public Object handleCorruption(CorruptionException corruptionException, Continuation<? super T> $completion) {
        throw sneakyThrow(corruptionException);
    }

    // The interface declares no checked exception, so the checked CorruptionException is rethrown
    // undeclared.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
