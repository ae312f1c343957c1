// Stand-in for an unidentified static playback engine (short name zi.g_2 kept: its real name is unknown): records prepare, start, volume, pitch and elapsed time.
package zi;

import android.content.Context;

import java.io.IOException;
import java.util.Date;

public final class g_2 {

    private static g_2 instance = new g_2();

    private boolean prepared;
    private long startedAtMillis = -1;
    private float volume = 1f;
    private float pitch = 1f;
    private Context startedWith;

    private g_2() {
    }

    /** The shared engine. */
    public static synchronized g_2 c() {
        return instance;
    }

    /** Drops the shared engine; the next c() gets a fresh one. */
    public static synchronized void d() {
        instance = new g_2();
    }

    /** Whether the shared engine has been started. */
    public static synchronized boolean g() {
        return instance.startedAtMillis >= 0;
    }

    /** Time since start (as a Date from the epoch); throws if not started. */
    public static synchronized Date h() {
        if (instance.startedAtMillis < 0) throw new IllegalStateException("not started");
        return new Date(System.currentTimeMillis() - instance.startedAtMillis);
    }

    /** Prepare. */
    public synchronized void e() throws IOException {
        prepared = true;
    }

    /** Volume, 0..1. */
    public synchronized void k(float value) {
        if (value < 0f || value > 1f) throw new IllegalArgumentException("volume out of range: " + value);
        volume = value;
    }

    /** Pitch, above 0. */
    public synchronized void l(float value) {
        if (value <= 0f) throw new IllegalArgumentException("pitch must be positive: " + value);
        pitch = value;
    }

    /** Start; needs prepare first. */
    public synchronized void m(Context context) {
        if (!prepared) throw new IllegalStateException("start before prepare");
        startedWith = context;
        startedAtMillis = System.currentTimeMillis();
    }

    public synchronized boolean isPrepared() { return prepared; }
    public synchronized float getVolume() { return volume; }
    public synchronized float getPitch() { return pitch; }
    public synchronized Context getStartedWith() { return startedWith; }
}
