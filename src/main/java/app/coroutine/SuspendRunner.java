package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

/**
 * Here Result is a type variable, not the app.resources2.Result class.
 */
public interface SuspendRunner {
    <Result> Object runSuspending(Function1<? super Continuation<? super Result>, ? extends Object> block, Continuation<? super Result> continuation);
}
