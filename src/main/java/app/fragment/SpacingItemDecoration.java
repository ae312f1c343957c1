/*
 * Adds horizontal spacing around list items: every item gets spacing on its trailing side, only
 * the first also gets it on its leading side, and both sides are mirrored for right-to-left
 * layouts.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Views with no adapter position, such as ones being removed, get no offsets.
        if (position == -1) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // Only the first item gets spacing on its leading side
        int spacingStart = position == 0 ? spacing : 0;
        int spacingEnd = spacing;

        // In RTL the leading side is the right, so start and end swap; with spacing 8, item 2 gets
        // left 8 and right 0.
        if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(spacingEnd, 0, spacingStart, 0);
        } else {
            outRect.set(spacingStart, 0, spacingEnd, 0);
        }
    }
}
