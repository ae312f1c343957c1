/*
 * Declares a single method that takes an RtbfApplication and returns nothing.
 */
package app.di2;

import be.galtavia.RtbfApplication;

public interface ApplicationConfigurer {
    void configure(RtbfApplication application);
}
