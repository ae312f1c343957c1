/*
 * Shows one item of a single layout that can be toggled on and off, with no data binding. The
 * viewType given to the constructor is a layout resource, which is inflated and wrapped by
 * factory; setVisible switches the count between one and zero.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SingleItemAdapter<T : RecyclerView.ViewHolder>(
    private val viewType: Int,
    private val factory: (View) -> T
) :
    RecyclerView.Adapter<T>() {
    private var visible = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        return factory(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return if (visible) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: T, position: Int) {
    }

    fun setVisible(visible: Boolean) {
        // Only a real change notifies, so repeated calls never send an insert or remove that
        // doesn't match the count.
        if (this.visible != visible) {
            this.visible = visible
            if (visible) {
                // Notify item is inserted
                notifyItemInserted(0)
            } else {
                // Notify item is removed
                notifyItemRemoved(0)
            }
        }
    }
}
