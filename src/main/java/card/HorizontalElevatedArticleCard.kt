/*
 * Renders an article as a clickable elevated card laid out as a row, with an optional fixed-width
 * image on the left and the article's text content beside it. The public composable builds the
 * row, sends the image to the private _Image helper and leaves the text to ArticleCardContent.
 * _Image puts a picture loaded from the URL inside the article image container, which receives the
 * content type. The row's intrinsic height sizing lets the image stretch to match the height of
 * the text content.
 */
package card

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cards.ArticleCardContent
import app.search.CardArticleViewData
import java.net.URL

@Composable
fun HorizontalElevatedArticleCard(articleViewData: CardArticleViewData, onClick: () -> Unit) {
    app.icons.ElevatedCard(
        PaddingValues(12.dp),
        onClick
    ) {
        // The height is IntrinsicSize.Min so that the image's fillMaxHeight resolves to the row's
        // measured height, which is at least 168.dp, rather than an unbounded height.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .defaultMinSize(
                    minHeight = 168.dp
                )
        ) {
            // With no image URL the row holds only the text content, which then starts at the left
            // edge.
            articleViewData.imgUrl?.let {
                _Image(
                    115.dp,
                    it, articleViewData.title,
                    articleViewData.contentType
                )
            }

            ArticleCardContent(modifier = Modifier.padding(12.dp), cardViewData = articleViewData)
        }
    }
}

@Composable
private fun _Image(
    cardWidth: Dp,
    url: URL, title: String?, contentType: CardArticleViewData.ContentType
) {
    app.cards.CardArticleImage(
        modifier = Modifier
            .fillMaxHeight()
            .width(cardWidth),
        contentType = contentType
    ) {
        // Crop fills the box, which is 115.dp wide and as high as the row, and cuts off whatever
        // overflows the picture's aspect ratio.
        app.icons.WrapperImageFromUrl(
            modifier = Modifier.fillMaxSize(),
            url = url, contentScale = ContentScale.Crop, contentDescription = title
        )
    }
}
