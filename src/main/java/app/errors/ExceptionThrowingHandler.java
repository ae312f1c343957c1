package app.errors;

import kotlin.coroutines.Continuation;

/**
 * Handler that rethrows the exception it is given.
 */
public final class ExceptionThrowingHandler<T> implements v4.b_2<T> {
    /**
     * Never returns a value. Every call ends by throwing the exception it was given, so no
     * fallback is produced.
     */
    @Override
    public Object a(v4.a_2 corruptionException, Continuation<? super T> $completion) throws v4.a_2 {
        throw corruptionException;
    }
}
