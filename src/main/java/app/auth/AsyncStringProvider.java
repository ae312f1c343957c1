/*
 * Loads a string through the JVM shape of a Kotlin suspend function, taking a Continuation.
 */
package app.auth;

import kotlin.coroutines.Continuation;

public interface AsyncStringProvider {
    Object load(Continuation<? super String> continuation);
}
