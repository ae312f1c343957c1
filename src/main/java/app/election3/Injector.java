/*
 * Injection entry point that fills an ElectionNotificationFragment's dependencies.
 */
package app.election3;

public interface Injector {
   void inject2(ElectionNotificationFragment electionNotificationFragment);
}
