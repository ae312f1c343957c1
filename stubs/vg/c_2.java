// Stand-in for an unidentified library's default logger provider (short name vg.c_2 kept: its real name is unknown): one shared logger, enabled at INFO unless replaced.
package vg;

import app.logging3.LogLevel;
import app.logging3.Logger;

public final class c_2 {

    private static Logger current = new d_2(true, LogLevel.INFO);

    private c_2() {
    }

    public static synchronized Logger d() {
        return current;
    }

    public static synchronized void set(Logger logger) {
        current = logger;
    }
}
