/*
 * Renders an article as a clickable banner card. The public widget wraps the private banner in a
 * night-themed surface, and the banner layers overlay content on top of a full-size image. The
 * banner's shape depends on screen width, and a tap anywhere on it calls the model's click
 * callback. The overlay puts the type icon in the top-end corner and stacks category, title, and
 * date with reading time at the bottom.
 */
package raldetor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.icons.AppTheme
import app.layout2.Dimens
import app.layout2.ThemeMode
import article.components.articleCategory
import article.components.articleDate
import article.components.articleImage
import article.components.articleReadingTime
import article.components.articleTitle
import article.components.articleTypeIcon
import widget.ArticleWidgetUiModel

@Composable
private fun RaldeTor(
    model: ArticleWidgetUiModel
) {
    // Narrow screens get a square banner, wider ones a fixed height
    val horizontalMode = LocalConfiguration.current.screenWidthDp.dp <= Dimens.compactWidth.dp
    // The comparison is inclusive, so a screen exactly as wide as the compact width still gets the
    // square form; on a 400dp-wide square banner the height is also 400dp.
    val modifier = if (horizontalMode) {
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
    } else {
        Modifier
            .fillMaxWidth()
            .height(300.dp)
    }
    // Box draws its children in order, so the image comes first and sits under the overlay. The
    // clickable modifier sits on the Box itself, so taps on the overlay also reach onClick.
    Box(
        modifier = modifier.clickable {
            model.onClick.invoke()
        }, contentAlignment = Alignment.TopStart
    ) {
        articleImage(modifier = Modifier.fillMaxSize(), imageUrl = model.imageUrl)
        Content(model)
    }
}

@Composable
fun RaldeTorWidget(
    model: ArticleWidgetUiModel
) {
    // The theme is always night mode, whatever the theme setting elsewhere, and the surface adds
    // 8dp above and below the banner.
    AppTheme(themeMode = ThemeMode.Night) {
        Surface(modifier = Modifier.padding(vertical = 8.dp)) {
            RaldeTor(model)
        }
    }
}

/**
 * The BoxScope receiver supplies the align calls below, so Content can only be called inside a
 * Box.
 */
@Composable
private fun BoxScope.Content(
    model: ArticleWidgetUiModel
) {
    articleTypeIcon(
        modifier = Modifier
            .padding(16.dp)
            .align(Alignment.TopEnd), type = model.type
    )
    // The column fills the width minus 16dp side padding and is anchored to the bottom start, so
    // extra lines push it upward over the image.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomStart)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        articleCategory(
            category = model.category,
            isRedactedByTeamRedactionInfo = model.isRedactedByTeamRedactionInfo,
            type = model.type
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            articleTitle(title = model.title)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            articleDate(date = model.date)
            articleReadingTime(readingTime = model.readingTime, type = model.type)
        }
    }
}
