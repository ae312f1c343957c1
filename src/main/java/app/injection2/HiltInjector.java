/*
 * Injection entry point that fills a RadioListFragment's dependencies.
 */
package app.injection2;

public interface HiltInjector {
   void inject(RadioListFragment radioListFragment);
}
