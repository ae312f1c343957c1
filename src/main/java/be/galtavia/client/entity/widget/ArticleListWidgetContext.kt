/*
 * Optional context for a widget, holding a dossier that defaults to null.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.article.Dossier
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticleListWidgetContext(
    val dossier : Dossier? = null
)
