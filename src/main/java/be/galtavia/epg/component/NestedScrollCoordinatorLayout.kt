/*
 * Lets a CoordinatorLayout act both as a nested scrolling parent for its descendants and as a
 * nested scrolling child of its own ancestors. Each nested scroll, fling, start and stop callback
 * goes to the CoordinatorLayout implementation, which drives its behaviors, and is also forwarded
 * upward through a NestedScrollingChildHelper. The helper remembers the ancestor found when a
 * scroll starts, so the start callback must run before pre-scroll, scroll and stop can reach that
 * ancestor. The typed and the legacy untyped callback overloads follow the same pattern.
 */
package be.galtavia.epg.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

/**
 * [CoordinatorLayout] that handles nested scrolls from its children and also forwards them
 * to its own nested scrolling parent.
 */
class NestedScrollCoordinatorLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs), NestedScrollingChild {

    // Holds the enabled flag and, for each touch type, the ancestor that accepted a nested scroll.
    // It is created before the init block runs, which the overridden setter relies on.
    private val nestedScrollHelper = NestedScrollingChildHelper(this)

    init {
        // Goes through the overridden setter into the helper. While the flag is off, the helper
        // finds no ancestor on start and forwards nothing.
        this.isNestedScrollingEnabled = true
    }

    // These are the typed counterparts of the public dispatch methods. The type argument selects
    // which of the helper's per-type parents receives the call.
    private fun delegatePreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray? = null,
        offsetInWindow: IntArray? = null,
        type: Int
    ): Boolean {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    private fun delegateScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray? = null,
        type: Int
    ): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
    }

    private fun delegateStartNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollHelper.startNestedScroll(axes, type)
    }

    private fun delegateStopNestedScroll(type: Int) {
        nestedScrollHelper.stopNestedScroll(type)
    }

    // The behaviors finish first. Then the ancestor's scroll of the same type is ended, so the
    // helper drops the stored parent.
    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        delegateStopNestedScroll(type)
    }

    // The ancestor sees the distance before the behaviors and writes what it takes into consumed.
    // The behaviors get a turn only when it took no vertical distance. For dy = 30, an ancestor
    // taking 30, or even 10, leaves the behaviors out, while taking 0 passes all 30 to them.
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        delegatePreScroll(dx, dy, consumed, null, type)

        if (consumed[1] == 0) super.onNestedPreScroll(target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // The behaviors react first. The ancestor then receives the same consumed and unconsumed
        // values the child reported, not amounts changed by the behaviors.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)

        delegateScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Both answers are computed before they are combined, so the ancestor is always asked. A
        // short-circuit super(...) || delegate(...) would skip starting the outer scroll whenever
        // a behavior accepts. The scroll is accepted if either side accepts.
        val arg1 = super.onStartNestedScroll(child, target, axes, type)

        val arg2 = delegateStartNestedScroll(axes, type)

        return arg1 || arg2
    }

    // The untyped overloads repeat the typed logic through the public dispatch methods, which the
    // helper treats as touch scrolls.
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        this.dispatchNestedPreScroll(dx, dy, consumed, null)

        if (consumed[1] == 0) super.onNestedPreScroll(target, dx, dy, consumed)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)

        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        val arg1 = super.onStartNestedScroll(child, target, axes)

        val arg2 = startNestedScroll(axes)

        return arg1 || arg2
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        this.stopNestedScroll()
    }

    // The fling is offered to both the behaviors and the ancestor, and it counts as consumed if
    // either one reports so.
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val arg1 = super.onNestedFling(target, velocityX, velocityY, consumed)

        val arg2 = dispatchNestedFling(velocityX, velocityY, consumed)

        return arg1 || arg2
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val arg1 = super.onNestedPreFling(target, velocityX, velocityY)

        val arg2 = dispatchNestedPreFling(velocityX, velocityY)

        return arg1 || arg2
    }

    // NestedScrollingChild implementation

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    // This is true only while a scroll started through the helper has an ancestor that accepted
    // it.
    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollHelper.hasNestedScrollingParent()
    }

    // The enabled flag lives in the helper rather than in the View, so both accessors go through
    // it.
    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll()
    }
}
