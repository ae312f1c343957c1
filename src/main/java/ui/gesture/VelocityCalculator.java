/*
 * Tracks one scroll axis from MotionEvents in a 20-slot ring of timestamps and axis values,
 * treating each value as a per-event displacement, and derives a clamped velocity.
 * computeCurrentVelocity must run before getVelocity, which only returns the stored value.
 * calculateVelocity also shrinks count, dropping samples older than 100 ms.
 */
package ui.gesture;

import android.view.MotionEvent;

public class VelocityCalculator {
    public int count = 0;
    public int index = 0;
    public final long[] timestamps = new long[20];
    public final float[] positions = new float[20];
    public float velocity = 0.0f;

    public void addMovement(MotionEvent motionEvent) {
        long eventTime = motionEvent.getEventTime();
        // A gap of more than 40 ms starts a new gesture.
        if (this.count != 0) {
            if (eventTime - this.timestamps[this.index] > 40L) {
                reset();
            }
        }
        // The index advances before writing, so it always points at the newest sample; once count
        // reaches 20 it stops growing and the oldest slot is overwritten.
        int newIndex = (this.index + 1) % 20;
        this.index = newIndex;
        int currentCount = this.count;
        if (currentCount != 20) {
            this.count = currentCount + 1;
        }
        // Axis 26 is the scroll axis.
        this.positions[newIndex] = motionEvent.getAxisValue(26);
        this.timestamps[this.index] = eventTime;
    }

    /**
     * Leaves index and the arrays untouched; a zero count alone makes the old slots unreachable.
     */
    public final void reset() {
        this.count = 0;
        this.velocity = 0.0f;
    }

    /**
     * Turns the energy sum back into a velocity: 8 gives sqrt(16) = 4, and -8 gives -4.
     */
    public static float signedSqrt(float f) {
        return (float) (Math.sqrt(Math.abs(f) * 2) * (f < 0.0f ? -1 : 1));
    }

    public void computeCurrentVelocity(int units, float maxVelocity) {
        // Velocity per millisecond scaled by units, then clamped to plus or minus |maxVelocity|;
        // for example 0.5 with units 1000 and max 300 stores 300.
        float calculateVelocity = calculateVelocity() * units;
        this.velocity = calculateVelocity;
        if (calculateVelocity < (-Math.abs(maxVelocity))) {
            this.velocity = -Math.abs(maxVelocity);
        } else if (this.velocity > Math.abs(maxVelocity)) {
            this.velocity = Math.abs(maxVelocity);
        }
    }

    public float getVelocity(int axis) {
        return axis != 26 ? 0.0f : this.velocity;
    }

    // Estimates velocity from the samples of the last 100 ms, weighting each segment by its energy.
    public final float calculateVelocity() {
        int sampleCount = this.count;
        if (sampleCount < 2) {
            return 0.0f;
        }
        int lastIndex = this.index;
        // Oldest live slot: with index 3 and count 5, start is (23 - 4) % 20 = 19.
        int start = ((lastIndex + 20) - (sampleCount - 1)) % 20;
        long lastTime = this.timestamps[lastIndex];
        while (lastTime - this.timestamps[start] > 100) {
            this.count--;
            start = (start + 1) % 20;
        }
        int remaining = this.count;
        if (remaining < 2) {
            return 0.0f;
        }
        // With exactly two samples, the result is the newer displacement divided by the time
        // between the two samples.
        if (remaining == 2) {
            int next = (start + 1) % 20;
            long nextTime = this.timestamps[next];
            long startTime = this.timestamps[start];
            return startTime == nextTime ? 0.0f : this.positions[next] / (nextTime - startTime);
        }
        int step = 0;
        int segments = 0;
        float energy = 0.0f;
        while (true) {
            if (step >= this.count - 1) {
                return signedSqrt(energy);
            }
            int current = (step + start) % 20;
            long[] times = this.timestamps;
            long currentTime = times[current];
            int next = (current + 1) % 20;
            if (times[next] != currentTime) {
                segments++;
                float previousVelocity = signedSqrt(energy);
                float delta = this.positions[next];
                float segmentVelocity = delta / (this.timestamps[next] - currentTime);
                energy += (segmentVelocity - previousVelocity) * Math.abs(segmentVelocity);
                // The first segment's energy is halved, so signedSqrt returns its plain velocity:
                // v = 2 gives 4, halved to 2, and sqrt(4) = 2.
                if (segments == 1) {
                    energy *= 0.5f;
                }
            }
            step++;
        }
    }
}
