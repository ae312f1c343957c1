/*
 * Renders a night-themed block of article cards on a navy background, followed by a show-all
 * button. DrasaLiaWidget sets up the theme, surface and column, then passes the models to
 * renderList. renderList picks one or two grid columns from the screen width and builds one
 * clickable card per model. Each card stacks an image with a text column that renderContent pins
 * to the card's bottom, so the text sits over the lower part of the image. Card clicks go to each
 * model's own onClick, and the button calls onShowAllClick.
 */
package drasalia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.icons.AppTheme
import app.layout2.ColorPalette
import app.layout2.Dimens
import app.layout2.ThemeMode
import app.ui.grid.Grid
import article.components.articleCategory
import article.components.articleDate
import article.components.articleImage
import article.components.articleReadingTime
import article.components.articleTitle
import article.components.articleTypeIcon
import article.components.showAllButton
import widget.ArticleWidgetUiModel

@Composable
fun DrasaLiaWidget(
    models: List<ArticleWidgetUiModel>,
    showAllText: String,
    onShowAllClick: () -> Unit,
) {
    // The theme mode is fixed to Night here rather than taken from a parameter.
    AppTheme(
        themeMode = ThemeMode.Night,
    ) {
        Surface {
            Column(
                modifier = Modifier
                    .background(
                        color = ColorPalette.NavyBlue500.value,
                    ),
            ) {
                // The list comes before the button, so the button always sits below every card.
                renderList(models)
                showAllButton(showAllText, onShowAllClick)
            }
        }
    }
}

@Composable
private fun renderList(uiModels: List<ArticleWidgetUiModel>) {
    // The comparison is inclusive, so a screen exactly as wide as Dimens.mediumWidth counts as
    // small and gets one column; for example, with a threshold of 600, a 600dp screen gets 1
    // column and a 601dp screen gets 2.
    val isSmallScreen = LocalConfiguration.current.screenWidthDp.dp <= Dimens.mediumWidth.dp

    val columnsCount = if (isSmallScreen) 1 else 2

    // Grid calls the content lambda once per item, with 16dp gaps between both rows and columns.
    Grid(
        modifier = Modifier.padding(
            vertical = 8.dp,
        ),
        columns = columnsCount,
        items = uiModels,
        verticalArrangement = Arrangement.spacedBy(
            space = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(
            space = 16.dp,
        ),
        content = { uiModel ->
            ElevatedCard(
                onClick = uiModel.onClick,
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The ratio is 16/9, so the image fills the card width and its height is the
                    // width times 9/16; a 320dp-wide card gives a 180dp-tall image.
                    articleImage(
                        modifier = Modifier.aspectRatio(
                            ratio = 1.777777778f,
                        ),
                        imageUrl = uiModel.imageUrl,
                    )
                    // Placed after the image in the Box, so it draws on top of it.
                    renderContent(
                        uiModel = uiModel,
                    )
                }
            }
        },
    )

}

@Composable
private fun BoxScope.renderContent(
    uiModel: ArticleWidgetUiModel,
) {
    // The bottom alignment is possible only because renderContent is a BoxScope extension and can
    // call align.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(
                alignment = Alignment.BottomCenter,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = 8.dp,
        ),
    ) {
        // The category uses the same 64dp start inset as the date row, while the title row starts
        // at the edge with the type icon.
        articleCategory(
            modifier = Modifier
                .padding(
                    start = 64.dp,
                ),
            category = uiModel.category,
            isRedactedByTeamRedactionInfo = uiModel.isRedactedByTeamRedactionInfo,
            type = uiModel.type,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = 16.dp,
            ),
        ) {
            articleTypeIcon(
                type = uiModel.type,
            )
            articleTitle(
                title = uiModel.title,
            )
        }
        // The date and reading time are centred vertically in this row, with an 8dp gap between
        // them.
        Row(
            modifier = Modifier
                .padding(
                    start = 64.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
            ),
            verticalAlignment = Alignment.Companion.CenterVertically,
        ) {
            articleDate(
                date = uiModel.date,
            )
            articleReadingTime(
                readingTime = uiModel.readingTime,
                type = uiModel.type,
            )
        }
    }
}
