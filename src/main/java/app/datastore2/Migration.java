package app.datastore2;

import kotlin.coroutines.Continuation;

/**
 * Produces a value of type T from the given source.
 */
public interface Migration<T> {
   /**
    * The produced value is delivered through cont; migrate receives the source to read from.
    */
   Object migrate(MigrationSource source, Continuation<? super T> cont);
}
