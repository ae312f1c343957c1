/*
 * Callback notified when a session ends, registered through ListenerRegistry.
 */
package app.navigation3;

public interface SessionListener {
   void onSessionEnded();
}
