package app.datastore2;

/**
 * Base of the values a data store holds: CheckedValue for data, EmptyValue before any is read.
 */
public abstract class State<T> {
   public final Object version;

   public State(Object version) {
      this.version = version;
   }
}
