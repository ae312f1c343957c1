package app.datastore2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Same updateData contract as DataStore, without exposing the data Flow.
 */
public interface DataUpdater<T> {
   /**
    * Update the data by applying the `transform` function.
    *
    * @param transform Reads the current value and produces an updated version.
    *
    * @return Returns the newly transformed data
    */
   Object updateData(Function2<? super T, ? super Continuation<? super T>, ?> transform, Continuation<? super T> cont);
}
