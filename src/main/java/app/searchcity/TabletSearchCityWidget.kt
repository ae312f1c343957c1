/*
 * Builds the tablet search-city card. A rounded background box holds a column with a live header,
 * the title, the description, and a bottom row that pairs a search bar with a button showing all
 * cities. The caller's modifier and vertical arrangement apply to the inner column, not the outer
 * box. onBack is only passed down as the button's click. Each section reads from the optional
 * configuration, so a null configuration hands nulls to the section helpers.
 */
package app.searchcity

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.BackgroundBox
import app.layout2.BackgroundColor
import app.layout2.ColorPalette
import app.resources4.SearchResources
import app.search.SearchCityViewData

@Composable
fun TabletSearchCityContent(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    data: SearchCityViewData,
    onBack: () -> Unit = {}
) {
    // The box is built from a fresh Modifier. The clip rounds its corners to 8dp, and
    // IntrinsicSize.Max sizes its height to the tallest intrinsic height of its content.
    BackgroundBox(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .height(IntrinsicSize.Max),
        color = BackgroundColor.ElectionBackground
    ) {
        // The padding is chained after the caller's modifier, giving 16dp on the sides and 24dp
        // top and bottom. By default the sections are spaced 16dp apart.
        Column(
            modifier = modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                ),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start
        ) {
            // The header gets only the live flag, which is null when the configuration is missing.
            showHeaderSection(
                data.configuration?.isLive
            )

            showTitle(
                title = data.configuration?.title
            )

            showDescription(
                description = data.configuration?.description
            )
            showBottomSection(
                onBack = onBack
            )
        }
    }
}

@Composable
private fun showBottomSection(
    onBack: () -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the search bar fill whatever row width is left after the button and the
        // 24dp gap are measured.
        showSearchBar(
            modifier = Modifier
                .weight(1f)
        )

        showShowAllCitiesButton(
            onBack = onBack
        )
    }
}

@Composable
private fun showShowAllCitiesButton(
    onBack: () -> Unit
) {
    // The text, content color and 1dp border all use Heading300. The 40dp horizontal padding
    // widens the button around its label.
    OutlinedButton(
        modifier = Modifier,
        onClick = onBack,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = ColorPalette.Heading300.value
        ),
        border = BorderStroke(
            width = 1.dp,
            color = ColorPalette.Heading300.value
        ),
        contentPadding = PaddingValues(
            horizontal = 40.dp
        ),
        content = {
            Text(
                color = ColorPalette.Heading300.value,
                text = stringResource(
                    id = SearchResources.cti_card_cities_button
                )
            )
        }
    )
}
