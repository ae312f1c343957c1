/*
 * Holds shared constant defaults: a null parameter list and the `NONE` mode.
 */
package smartadserver.core;

import java.util.List;
import java.util.Map;

import config.Settings;

/**
 * Shared default configuration values.
 */
public class Defaults {
    public static final List<Map<String, String>>          defaultParams    = null;
    public static final Settings.Mode    defaultMode      = Settings.Mode.NONE;
}
