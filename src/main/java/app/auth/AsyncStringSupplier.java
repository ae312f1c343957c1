/*
 * Suspend-style string loader: load receives a Continuation for its String result and returns an
 * Object.
 */
package app.auth;

import kotlin.coroutines.Continuation;

public interface AsyncStringSupplier {
    Object load(Continuation<? super String> continuation);
}
