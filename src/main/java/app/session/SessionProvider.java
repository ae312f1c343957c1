package app.session;

import az.d0_2;

import b00.g_2;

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

    g_2<d0_2> getSessionFlow();
}
