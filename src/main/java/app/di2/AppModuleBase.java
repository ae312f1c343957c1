package app.di2;

/**
 * This is the only base class that implements ApplicationConfigurer, so its concrete subclass must
 * supply configure(RtbfApplication).
 */
public abstract class AppModuleBase implements ApplicationConfigurer, ix.a_2.a_3, mx.b_2.b_3, mx.h_2.a_2, px.a_2 {
}
