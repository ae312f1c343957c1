package app.session;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface SessionProvider<T extends AuthSession> {
    /**
     * Current time in milliseconds, the same unit as the session expiry.
     */
    long getCurrentTimeMillis();

    /**
     * Suspends, then resumes with a session of type T.
     */
    Object getSessionToken(Continuation<? super T> continuation);

    Flow<Unit> getSessionFlow();
}
