/*
 * Keeps a list of gates and polls them on one background thread every five seconds. On each pass
 * it calls markExecuted on every gate that is both enabled and ready. Tasks may be added before or
 * after start.
 */
package app.throttle;

import co.elastic.apm.android.sdk.internal.services.Service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The agent's "periodic-work" service: runs each added task whose gate is enabled and ready. */
public class PeriodicWorkService implements Service {
    /**
     * The copy-on-write list lets addTask run from any thread while the poll loop iterates over
     * its own snapshot.
     */
    private final List<Gate> tasks = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService executor;

    @Override
    public String name() {
        return "periodic-work";
    }

    @Override
    public synchronized void start() {
        // Calling start again replaces the old executor instead of running a second loop alongside
        // it.
        if (executor != null) executor.shutdownNow();
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(() -> {
            for (Gate task : tasks) {
                if (task.isEnabled() && task.isReady()) task.markExecuted();
            }
        }, 0, 5, TimeUnit.SECONDS);
    }

    public void addTask(Gate task) {
        tasks.add(task);
    }
}
