/*
 * Renders an article as a clickable flat card stacked vertically, with an optional full-width
 * image above the article's text content. VerticalArticleCard passes its padding and click handler
 * to FlatCard and sends the image to the private _Image helper. _Image puts the picture loaded
 * from the URL inside the article image container, which receives the content type.
 */
package card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.cards.ArticleCardContent
import app.icons.WrapperImageFromUrl
import app.search.CardArticleViewData
import java.net.URL

@Composable
fun VerticalArticleCard(paddingValues: PaddingValues = PaddingValues(0.dp), viewData: CardArticleViewData, onClick: () -> Unit) {
    app.icons.FlatCard(paddingValues, onClick) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Without an image URL the column shows only the text content.
            viewData.imgUrl?.let {
                _Image(
                    it, viewData.title,
                    viewData.contentType
                )
            }

            ArticleCardContent(modifier = Modifier, cardViewData = viewData)
        }
    }
}

@Composable
private fun _Image(url: URL, title: String?, contentType: CardArticleViewData.ContentType) {
    app.cards.CardArticleImage(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        contentType = contentType
    ) {
        // FillWidth scales the picture to the container's full width and lets its height follow
        // the aspect ratio, which suits the wrapContentHeight container around it.
        WrapperImageFromUrl(
            url = url, contentScale = ContentScale.FillWidth, contentDescription = title
        )
    }
}
