/*
 * Shows a single header row in a RecyclerView. It always reports one item, inflates
 * archive_header_item for it, and binds the constructor's text into that row's title TextView.
 */
package archive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ArchiveHeaderAdapter
        extends RecyclerView.Adapter<ArchiveHeaderAdapter.ArchiveHeaderViewHolder> {

    public final CharSequence text;

    public ArchiveHeaderAdapter(CharSequence text) {
        this.text = text;
    }

    @Override
    public void onBindViewHolder(
            ArchiveHeaderViewHolder holder,
            int position
    ) {
        // position is ignored because the only row is at index 0, so every rebind sets the same
        // text.
        holder.setTitle(text);
    }

    @Override
    public ArchiveHeaderViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the view to parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.archive_header_item, parent, false);

        return new ArchiveHeaderViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, equal to the layout id, and onCreateViewHolder inflates that
        // layout without checking viewType.
        return LayoutIds.archive_header_item;
    }

    public static final class ArchiveHeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public ArchiveHeaderViewHolder(View headerView) {
            super(headerView);

            // The inflated layout must contain a TextView with id title, or setTitle has no view
            // to write to.
            titleView = headerView.findViewById(ViewIds.title);
        }

        public final void setTitle(CharSequence title) {
            titleView.setText(title);
        }
    }
}
