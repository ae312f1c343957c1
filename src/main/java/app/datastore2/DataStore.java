package app.datastore2;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataStore<T> {
   /**
    * Stored values exposed as a Flow; updateData changes them through a transform.
    */
   Flow<T> getData();

   /**
    * Update the data by applying the `transform` function.
    *
    * @param transform Reads the current value and produces an updated version.
    *
    * @return Returns the newly transformed data
    */
   Object updateData(Function2<? super T, ? super Continuation<? super T>, ?> transform, Continuation<? super T> cont);
}
