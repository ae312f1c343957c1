/*
 * A WebView that makes its scroll extent, offset and range methods public to meet ScrollingView,
 * and forwards each scroll change to registered listeners. The range methods also keep the latest
 * horizontal and vertical range in fields.
 */
package be.galtavia.modularisationhelper

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.core.view.ScrollingView

class ObservableWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs), ScrollingView {

    interface OnScrollListener {
        fun onScrolled(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    // Ranges.
    private var horizontalScrollRange = 0
    private var verticalScrollRange = 0

    private val scrollListeners = mutableListOf<OnScrollListener>()

    /**
     * Duplicates, judged by equals, are skipped so a listener is notified once per scroll change.
     */
    fun addOnScrollListener(onScrollListener: OnScrollListener) {
        if (!scrollListeners.contains(onScrollListener)) {
            scrollListeners.add(onScrollListener)
        }
    }

    public override fun computeHorizontalScrollExtent(): Int = super.computeHorizontalScrollExtent()

    public override fun computeHorizontalScrollOffset(): Int = super.computeHorizontalScrollOffset()

    /**
     * Returns the WebView's own range unchanged; the field only records the latest value seen.
     */
    public override fun computeHorizontalScrollRange(): Int {
        val range = super.computeHorizontalScrollRange()
        if (range != horizontalScrollRange) {
            horizontalScrollRange = range
        }
        return range
    }

    public override fun computeVerticalScrollExtent(): Int = super.computeVerticalScrollExtent()

    public override fun computeVerticalScrollOffset(): Int = super.computeVerticalScrollOffset()

    public override fun computeVerticalScrollRange(): Int {
        val range = super.computeVerticalScrollRange()
        if (range != verticalScrollRange) {
            verticalScrollRange = range
        }
        return range
    }

    /**
     * The WebView handles the change first, then each listener gets the new and old offsets in
     * registration order.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        for (listener in scrollListeners) {
            listener.onScrolled(l, t, oldl, oldt)
        }
    }
}
