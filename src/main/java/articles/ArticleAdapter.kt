package articles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.di2.LayoutIds
import app.ui2.ArticleViewHolder
import app.widget2.HorizontalArticleItem
import be.galtavia.client.entity.article.Article

/**
 * Paged article rows; a click hands the row's position and article to onItemClickListener.
 */
class ArticleAdapter(
    private val onItemClickListener: (position: Int, article: Article) -> Unit,
) : PagingDataAdapter<Article, ArticleViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
        HorizontalArticleItem.HorizontalArticleViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.widget_component_horizontal_article_item, parent, false)
        )

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, onItemClickListener) }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Article>() {
            override fun areItemsTheSame(oldItem: Article, newItem: Article) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Article, newItem: Article) = oldItem == newItem
        }
    }
}
