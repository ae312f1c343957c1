/*
 * A Painter that cross-fades from fromPainter to toPainter over durationMillis, timed from the
 * first frame it draws. Each onDraw works out progress from uptime, draws both painters with
 * derived alphas, and, until the fade ends, writes the iteration state it reads so another frame
 * is requested. Once finished, only toPainter is drawn and the source is dropped. Alpha and color
 * filter applied from outside are kept in snapshot state and used for both painters. Each painter
 * is drawn at a size joined from its own and the draw area's, centered in that area.
 */
package imageloading;

import android.os.SystemClock;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.ranges.RangesKt;

import l2.i1_2;

import u1.m_2;

public final class AnimatedPainter extends Painter {
    /**
     * This field is not final because it is cleared when the fade finishes, which also removes it
     * from intrinsicSize.
     */
    public Painter fromPainter;
    public final Painter toPainter;
    public final ContentScale interpolator;
    public final int durationMillis;
    public final boolean reverse;
    public final boolean allowFallback;

    public final MutableState iteration;

    /**
     * -1 means no frame has been drawn yet; the first onDraw replaces it with that frame's uptime.
     */
    public long startTime;

    public final MutableState atomicAlpha;
    public final MutableState colorFilter;
    public boolean finished;

    public AnimatedPainter(Painter fromPainter, Painter toPainter, ContentScale interpolator, int durationMillis,
            boolean reverse, boolean allowFallback) {
        this.fromPainter = fromPainter;
        this.toPainter = toPainter;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.allowFallback = allowFallback;
        iteration = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        startTime = -1L;
        atomicAlpha = SnapshotStateKt.mutableStateOf(1.0F, SnapshotStateKt.structuralEqualityPolicy());
        colorFilter = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    private final ColorFilter getColorFilter() {
        return (ColorFilter) colorFilter.getValue();
    }

    private final void setColorFilter(ColorFilter filter) {
        colorFilter.setValue(filter);
    }

    /**
     * Returning true tells Compose this painter applies the filter itself, through getColorFilter
     * in drawPainter.
     */
    @Override
    public boolean applyColorFilter(ColorFilter filter) {
        setColorFilter(filter);
        return true;
    }

    /**
     * Returning true tells Compose this painter applies the alpha itself, by scaling both fade
     * alphas.
     */
    @Override
    public boolean applyAlpha(float alpha) {
        setAtomicAlpha(alpha);
        return true;
    }

    @Override
    public long k() {
        return intrinsicSize();
    }

    @Override
    public void onDraw(DrawScope drawScope) {
        // Guard against animating indefinitely.
        if (finished) {
            drawPainter(drawScope, toPainter, getAtomicAlpha());
            return;
        }

        // Calculate the current animation frame.
        long frameTimeMillis = SystemClock.uptimeMillis();
        if (startTime == -1L) {
            startTime = frameTimeMillis;
        }
        // With durationMillis 300 and 150 ms elapsed this gives 0.5. Late frames clamp to 1, so
        // the fade cannot overshoot.
        float progress = RangesKt.coerceIn((float) (frameTimeMillis - startTime) / durationMillis, 0.0F, 1.0F);

        // Calculate the content's current alphas.
        float toAlpha = progress * getAtomicAlpha();
        // With an alpha of 1 and progress 0.25, toAlpha is 0.25, and fromAlpha is 0.75 when
        // reverse is set, otherwise it stays 1.
        float fromAlpha = reverse ? getAtomicAlpha() - toAlpha : getAtomicAlpha();

        // Draw the content.
        finished = progress >= 1.0F;
        drawPainter(drawScope, fromPainter, fromAlpha);
        drawPainter(drawScope, toPainter, toAlpha);

        if (finished) {
            fromPainter = null;
        } else {
            // Writing state that this method reads during drawing triggers the next frame;
            // stopping the writes lets the animation come to rest.
            setIteration(getIteration() + 1);
        }
    }

    /**
     * Joins the intrinsic sizes of {@link #fromPainter} and {@link #toPainter}: the larger of both when
     * both are specified, otherwise the specified one if {@link #allowFallback} is set.
     */
    public final long intrinsicSize() {
        long size1 = fromPainter != null ? fromPainter.k() : m_2.b.b();
        long size2 = toPainter != null ? toPainter.k() : m_2.b.b();
        boolean isSize1Specified = size1 != m_2.b.a();
        boolean isSize2Specified = size2 != m_2.b.a();
        if (isSize1Specified && isSize2Specified) {
            // The larger width and the larger height are taken separately, so 100x50 and 80x120
            // give 100x120.
            return SizeKt.Size(Math.max(m_2.i(size1), m_2.i(size2)), Math.max(m_2.g(size1), m_2.g(size2)));
        }
        // Without allowFallback, a single usable size is discarded and the result is m_2.b.a().
        if (allowFallback) {
            if (isSize1Specified) {
                return size1;
            }
            if (isSize2Specified) {
                return size2;
            }
        }
        return m_2.b.a();
    }

    /** NOTE: This method joins the size1 and size2. */
    public final long combineSize(long size1, long size2) {
        if (size1 == m_2.b.a() || m_2.k(size1)) {
            return size2;
        }
        if (size2 == m_2.b.a() || m_2.k(size2)) {
            return size2;
        }
        return i1_2.b(size1, interpolator.a(size1, size2));
    }

    public final void drawPainter(DrawScope drawScope, Painter painter, float alpha) {
        // An absent painter, such as the released source, or one with no visible alpha is skipped
        // entirely.
        if (painter == null || alpha <= 0.0F) {
            return;
        }
        // Draw the painter respecting its intrinsic size
        // joined with the total size.
        long thisSize = drawScope.e();
        long joinedSize = combineSize(painter.k(), thisSize);

        if (thisSize == m_2.b.a() || m_2.k(thisSize)) {
            painter.j(drawScope, joinedSize, alpha, getColorFilter());
        } else {
            // The offsets center the joined size: a 200x100 area with a 100x100 joined size gives
            // dx 50 and dy 0.
            float dx = (m_2.i(thisSize) - m_2.i(joinedSize)) / 2.0F;
            float dy = (m_2.g(thisSize) - m_2.g(joinedSize)) / 2.0F;
            drawScope.getDrawContext().getTransform().inset(dx, dy, dx, dy);
            painter.j(drawScope, joinedSize, alpha, getColorFilter());
            // The inset is undone so that the next painter drawn in the same frame starts from the
            // original bounds.
            drawScope.getDrawContext().getTransform().inset(-dx, -dy, -dx, -dy);
        }
    }

    public final int getIteration() {
        return ((Number) iteration.getValue()).intValue();
    }

    public final float getAtomicAlpha() {
        return ((Number) atomicAlpha.getValue()).floatValue();
    }

    public final void setIteration(int value) {
        iteration.setValue(value);
    }

    public final void setAtomicAlpha(float value) {
        atomicAlpha.setValue(value);
    }
}
