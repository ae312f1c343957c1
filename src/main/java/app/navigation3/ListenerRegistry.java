/*
 * Lets session listeners be registered and later removed by reference.
 */
package app.navigation3;

public interface ListenerRegistry {
   void addListener(SessionListener listener);

   void removeListener(SessionListener listener);
}
