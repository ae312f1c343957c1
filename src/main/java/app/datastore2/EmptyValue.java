/*
 * A shared singleton State that carries no value; use instance rather than constructing one.
 */
package app.datastore2;

public final class EmptyValue extends State<Object> {
   public static final EmptyValue instance;

   static {
      instance = new EmptyValue();
   }

   public EmptyValue() {
      super(null);
   }
}
