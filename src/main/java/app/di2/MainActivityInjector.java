/*
 * Injection contract: InjectedActivity casts its generated component to this type and calls inject
 * with itself.
 */
package app.di2;

import be.galtavia.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
