package network2;

import tw.v_2;

/**
 * Moshi factory for DI.
 */
public final class MoshiFactory implements qx.g_2 {
    public static v_2 provide() {
        // Each call builds a new instance, including the ListAdapter factory.
        return qx.f_2.d(NetworkModule.instance.provideMoshi());
    }
}
