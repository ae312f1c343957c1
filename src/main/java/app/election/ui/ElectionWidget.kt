/*
 * Renders an election results card that switches between a mobile and an expanded tablet layout
 * through SizedContent, passing both the same padding, data and click callback. Separate
 * composables draw the header, the title, the per-party rows and the results button. Each party
 * row sizes its bar with computeBarFraction against a maximum result supplied by the caller. The
 * results button hands the link's value to onShowResultPressListener, so the caller decides what
 * opening the URL means.
 */
package app.election.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feature.flags.Dimension
import app.feature.flags.ThemedColor
import app.icons.Separator
import app.layout2.ColorPalette
import app.layout2.TextStyles
import app.layout2.SizedContent
import app.layout2.StringResources
import app.resources4.filledButton
import app.search.ResultElection
import ui.modifiers.conditional
import ui.modifiers.drawBrushOverlay

/**
 * SizedContent receives MobileElectionContent as `content` and TabletElectionContent as
 * `expanded`, and it picks which one is shown. Both get 24dp horizontal and 12dp vertical padding,
 * inside the Box's extra 12dp top padding.
 */
@Composable
fun ElectionWidget(
    viewData: ResultElection,
    onShowResultPressListener: (resultsUrl: String) -> Unit
) {
    Box(
        modifier = Modifier.padding(
            top = 12.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        SizedContent(
            content = {
                MobileElectionContent(
                    Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                    viewData,
                    onShowResultPressListener
                )
            },
            expanded = {
                TabletElectionContent(
                    Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                    viewData,
                    onShowResultPressListener
                )
            },
        )
    }
}

/**
 * Shows the icon with a 2dp circular border, a 12dp gap, and then a column with the type above a
 * row holding the counting percentage and the last-update text. The strings are displayed exactly
 * as passed in. With a null contentDescription, the icon has no accessibility label.
 */
@Composable
fun ParliamentHeader(
    parliamentType: String,
    percentCounting: String,
    lastUpdate: String,
    parliamentIconRes: Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        val primary = ColorPalette.White.value
        Image(
            painter = painterResource(parliamentIconRes),
            contentDescription = null,
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = primary,
                    shape = CircleShape
                )
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = parliamentType,
                color = ThemedColor.Simple(ColorPalette.White.value).value,
                style = TextStyles.MontserratBold24sp.value
            )

            Row(
                horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = percentCounting,
                    color = ThemedColor.Simple(ColorPalette.White.value).value,
                    style = TextStyles.MontserratNormal10sp.value
                )
                Separator()
                Text(
                    text = lastUpdate,
                    color = ThemedColor.Simple(ColorPalette.White.value).value,
                    style = TextStyles.MontserratNormal10sp.value
                )
            }
        }
    }
}

/**
 * Shows the party name above a row of the 2024 text, a coloured bar and the optional 2019 text.
 * Only when highlighted is true does the column get drawBrushOverlay with a vertical gradient from
 * white to transparent.
 */
@Composable
fun ParliamentItem(
    result: ResultElection.ConfigurationViewData.ResultViewData,
    maxResult: ResultElection.ConfigurationViewData.ResultViewData,
    highlighted: Boolean,
) {
    val brush = Brush.verticalGradient(
        0f to Color.White,
        1f to Color.Transparent,
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .conditional(highlighted) {
                Modifier.drawBrushOverlay(brush)
            },
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        Text(
            text = result.name,
            color = ThemedColor.Simple(ColorPalette.White.value).value,
            style = TextStyles.MontserratExtraBold14sp.value
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = result.result2024Text,
                color = ThemedColor.Simple(ColorPalette.White.value).value,
                style = TextStyles.MonserratNormal16sp.value
            )

            // fillMaxWidth takes this as a fraction of the width left in the row after the 2024
            // text. For example, a result equal to maxResult gives 0.88.
            val progress = computeBarFraction(result, maxResult)

            // Modifier order matters here. Padding comes before fillMaxWidth, so the 10dp on each
            // side stays outside the bar. clip comes before background, so the fill takes the 20dp
            // rounded shape. The border is then drawn with its own 10dp-radius shape.
            Box(
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        end = 10.dp,
                    )
                    .fillMaxWidth(progress)
                    .height(14.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(result.color)
                    .border(
                        width = 1.dp,
                        color = Color.White,
                        shape = RoundedCornerShape(10.dp)
                    )
            )

            // When result2019Text is null, nothing is placed after the bar.
            result.result2019Text?.let {
                Text(
                    text = it,
                    color = ThemedColor.Simple(ColorPalette.White.value).value,
                    style = TextStyles.MontserratNormal12sp.value
                )
            }
        }
    }
}

@Composable
fun ParliamentItemsList(
    viewData: List<ResultElection.ConfigurationViewData.ResultViewData>,
    maxResult: ResultElection.ConfigurationViewData.ResultViewData
) {
    // Only the last element in list order is highlighted, so the caller's ordering decides which
    // row gets the overlay. An empty list draws nothing.
    viewData.forEachIndexed { index, result ->
        ParliamentItem(
            result = result,
            maxResult = maxResult,
            highlighted = index == viewData.lastIndex
        )
    }
}

@Composable
fun ParliamentShowResultButton(
    buttonTitle: String,
    configurationLink: ResultElection.ConfigurationViewData.LinkViewData?,
    buttonWidth: Dimension,
    onShowResultPressListener: (String) -> Unit
) {
    // No button is drawn when the link or its value is null or blank; the value is what the
    // callback receives.
    val resultsUrl = configurationLink?.value
    if (resultsUrl.isNullOrBlank()) return
    // configurationLink is non-null here because its value was, so the fallback to buttonTitle
    // only applies when the link's label is null.
    val title = configurationLink?.label ?: buttonTitle

    // After the isNullOrBlank check, resultsUrl is known to be a non-null String, so the click
    // lambda can pass it directly.
    filledButton(
        PaddingValues(
            vertical = 12.dp
        ),
        dimension = buttonWidth,
        text = title
    ) { onShowResultPressListener(resultsUrl) }
}

/**
 * textAlign centres lines within the Text's own bounds, so where the title sits horizontally also
 * depends on the parent's alignment.
 */
@Composable
fun ParliamentTitle() {
    Text(
        text = stringResource(StringResources.widget_election_result_title),
        color = ThemedColor.Simple(ColorPalette.White.value).value,
        textAlign = TextAlign.Center,
        style = TextStyles.MontserratExtraBold26sp.value
    )
}

/**
 * Divides result2024 by maxResult's result2024, subtracts 0.12 and never returns less than 0.0125.
 * With a max of 40 and a result of 20, this gives 0.5 - 0.12 = 0.38. A result of 2 gives 0.05 -
 * 0.12 = -0.07, which is raised to 0.0125, so small results still show a sliver of bar.
 */
fun computeBarFraction(
    result: ResultElection.ConfigurationViewData.ResultViewData,
    maxResult: ResultElection.ConfigurationViewData.ResultViewData
): Float {
    val max = maxResult.result2024.toFloat()
    // Float division by zero would produce infinity or NaN, so a zero maximum returns 0f and every
    // bar gets zero width.
    if (max == 0f) return 0f
    val value = result.result2024.toFloat() / max
    return maxOf(
        value - 0.12f,
        0.0125f
    )
}
