package app.datastore2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts T to and from byte streams; reads and writes complete through their continuation.
 */
public interface Serializer<T> {
   T getDefaultValue();

   /**
    * Read from the provided input stream and return an instance.
    */
   Object readFrom(InputStream input, Continuation<? super T> cont);

   /**
    * Write T to the given output stream.
    *
    * @param t value to write
    * @param output OutputStream to which data should be written
    *
    * @throws IOException if writing to output fails
    */
   Object writeTo(T t, OutputStream output, Continuation<? super Unit> cont) throws IOException;
}
