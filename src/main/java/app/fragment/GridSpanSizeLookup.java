/*
 * Lets each grid item decide how many of the spanCount columns it takes, by calling pick on the
 * adapter's current list item at that position.
 */
package app.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import app.ui2.IntPicker;

import java.util.List;

public final class GridSpanSizeLookup
        extends GridLayoutManager.SpanSizeLookup {

    public final int spanCount;
    public final ListAdapter<? extends IntPicker, ?> adapter;

    public GridSpanSizeLookup(int spanCount, ListAdapter<? extends IntPicker, ?> adapter) {
        this.spanCount = spanCount;
        this.adapter = adapter;
        // Turns on the library's caches of span index and span group index, so values derived from
        // getSpanSize for a position are reused instead of recomputed.
        setSpanIndexCacheEnabled(true);
        setSpanGroupIndexCacheEnabled(true);
    }

    @Override
    public int getSpanSize(int position) {
        List<? extends IntPicker> values = adapter.getCurrentList();
        return values.get(position).pick(spanCount, position);
    }
}
