/*
 * Wraps the platform VelocityTracker so axis velocities work across API levels. From API 34 it
 * defers to the tracker's own axis methods. Below that, x and y come from the tracker and other
 * axes come from a VelocityCalculator kept per tracker in a synchronized weak map, which lets an
 * entry go once its tracker is unreachable. Call addMovement, then computeCurrentVelocity, then
 * getVelocity.
 */
package ui.gesture;

import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class VelocityTrackerCompat {
    public static Map<VelocityTracker, VelocityCalculator> calculators = Collections.synchronizedMap(new WeakHashMap<>());

    public static VelocityCalculator getCalculator(VelocityTracker velocityTracker) {
        return calculators.get(velocityTracker);
    }

    public static void addMovement(VelocityTracker tracker, MotionEvent event) {
        tracker.addMovement(event);
        if (Build.VERSION.SDK_INT >= 34) {
            return;
        }
        // Before API 34, rotary encoder (source 4194304) scroll velocity is tracked separately.
        if (event.getSource() == 4194304) {
            // The calculator is created on the first rotary event, so a tracker that never sees
            // one has none and reports 0 for other axes.
            if (!calculators.containsKey(tracker)) {
                calculators.put(tracker, new VelocityCalculator());
            }
            calculators.get(tracker).addMovement(event);
        }
    }

    public static void computeCurrentVelocity(VelocityTracker velocityTracker, int units) {
        // Float.MAX_VALUE makes the clamp have no effect.
        computeCurrentVelocityLimited(velocityTracker, units, Float.MAX_VALUE);
    }

    public static void computeCurrentVelocityLimited(VelocityTracker velocityTracker, int units, float maxVelocity) {
        // The tracker and any attached calculator both compute here, keeping the two in step for
        // getVelocity.
        velocityTracker.computeCurrentVelocity(units, maxVelocity);
        VelocityCalculator vc = getCalculator(velocityTracker);
        if (vc != null) {
            vc.computeCurrentVelocity(units, maxVelocity);
        }
    }

    public static float getVelocity(VelocityTracker velocityTracker, int axis) {
        if (Build.VERSION.SDK_INT >= 34) {
            return VelocityTrackerAxisApi.getAxisVelocity(velocityTracker, axis);
        }
        if (axis == 0) {
            return velocityTracker.getXVelocity();
        }
        if (axis == 1) {
            return velocityTracker.getYVelocity();
        }
        VelocityCalculator vc = getCalculator(velocityTracker);
        // Below API 34, axes other than 0 and 1 give 0 unless a calculator exists, and a
        // calculator answers only for axis 26.
        return vc != null ? vc.getVelocity(axis) : 0;
    }

    // Axis velocity calls available from API 34.
    public static class VelocityTrackerAxisApi {
        public static float getAxisVelocity(VelocityTracker tracker, int axis) {
            return tracker.getAxisVelocity(axis);
        }

        public static float getAxisVelocityForPointer(VelocityTracker tracker, int axis, int pointerId) {
            return tracker.getAxisVelocity(axis, pointerId);
        }

        public static boolean isAxisSupported(VelocityTracker tracker, int axis) {
            return tracker.isAxisSupported(axis);
        }
    }
}
