package app.datastore2;

public final class CheckedValue<T> extends State<T> {
   public final T value;

   /**
    * Expected hash of value, supplied by whoever creates this. verify treats a null value as hash
    * 0.
    */
   public final int checksum;

   public CheckedValue(T value, int checksum) {
      super(null);
      this.value = value;
      this.checksum = checksum;
   }

   // Fails when the value's hash no longer matches the one recorded on creation.
   public final void verify() {
      if ((value != null ? value.hashCode() : 0) != checksum) {
         throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
      }
   }

   public final T getValue() {
      return this.value;
   }
}
