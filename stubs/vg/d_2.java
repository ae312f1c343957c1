// Stand-in for an unidentified library logger (short name vg.d_2 kept: its real name is unknown): a Logger with a fixed on/off flag and level.
package vg;

import app.logging3.LogLevel;
import app.logging3.Logger;

public final class d_2 implements Logger {

    private final boolean enabled;
    private final LogLevel level;

    public d_2(boolean enabled, LogLevel level) {
        this.enabled = enabled;
        this.level = level;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public LogLevel getLevel() {
        return level;
    }
}
