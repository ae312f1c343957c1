/*
 * Shows a paged list of articles in the horizontal article item layout. Paging supplies the items
 * to onBindViewHolder. Each holder hands its cached views to the ArticleViewHolder base through
 * the overridden getters, and that base's bind receives the item and the click callback.
 * DIFF_CALLBACK decides which rows Paging updates in place when new data arrives.
 */
package articles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.di2.LayoutIds
import app.di2.ViewIds
import app.ui2.ArticleViewHolder
import be.galtavia.client.entity.article.Article
import imageloader.ImageFormat
import imageloader.ImageSize

/**
 * Paged article rows; a click hands the row's position and article to onItemClickListener.
 */
class ArticleAdapter(
    private val onItemClickListener: (position: Int, article: Article) -> Unit,
) : PagingDataAdapter<Article, ArticleAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent still supplies
     * the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.widget_component_horizontal_article_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem gives null for a placeholder, and such a row is then left unbound.
        getItem(position)?.let { holder.bind(it, onItemClickListener) }
    }

    /**
     * Every view lookup runs once, when the holder is created, and the getters return those stored
     * views.
     */
    class ViewHolder(view: View) : ArticleViewHolder(view) {
        private val clickableView: View = view.findViewById(ViewIds.clickable_container)
        private val imageConfiguration = ImageConfiguration(view.findViewById(ViewIds.illustration), ImageFormat.ILLUSTRATION, ImageSize.MEDIUM)
        private val typeIcon: ImageView = view.findViewById(ViewIds.illustration_icon)
        private val dossierView: TextView = view.findViewById(ViewIds.category)
        private val titleView: TextView = view.findViewById(ViewIds.title)
        private val dateView: TextView = view.findViewById(ViewIds.display_date)
        private val readingTimeView: TextView = view.findViewById(ViewIds.reading_time)

        override fun getClickableView() = clickableView
        override fun getImageConfiguration() = imageConfiguration
        override fun getTypeIcon() = typeIcon
        override fun getDossierView() = dossierView
        override fun getTitleView() = titleView
        override fun getDateView() = dateView
        override fun getReadingTimeView() = readingTimeView
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Article>() {
            // Same id means same row. An article that keeps its id but has a changed title is the
            // same item with different contents, so its row is rebound rather than replaced.
            override fun areItemsTheSame(oldItem: Article, newItem: Article) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Article, newItem: Article) = oldItem == newItem
        }
    }
}
