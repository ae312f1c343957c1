/*
 * Declares suspend-style clear, freshness check and write for stored data of type T.
 */
package app.datastore2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DataStoreOperations<T> {
   Object clear(Continuation<? super Unit> cont);

   Object isUpToDate(T data, Continuation<? super Boolean> cont);

   Object write(T newData, Continuation<? super T> cont);
}
