/*
 * Draws a search-city card: a clipped, rounded image background holding a column of header, title,
 * description, search bar and an action button. Each text section reads its value from the
 * nullable configuration of the supplied view data, and the button runs the caller's action.
 */
package app.searchcity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.icons.ImageBackground
import app.search.SearchCityViewData
import app.layout2.ImageResource
import androidx.compose.material3.TextButton

@Composable
fun mobileSearchCityWidget(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    data: SearchCityViewData,
    action: () -> Unit = {},
) {
    // Height is tied to the content's maximum intrinsic height so the background spans the column,
    // with corners clipped to 5dp.
    ImageBackground(
        Modifier
            .clip(RoundedCornerShape(5.dp))
            .height(IntrinsicSize.Max),
        ImageResource.ElectionBackground,
    ) {
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start,
        ) {
            // When configuration is null, each of these three section helpers receives null.
            showHeaderSection(data.configuration?.isLive)
            showTitle(data.configuration?.title)
            showDescription(data.configuration?.description)
            showSearchBar(Modifier.fillMaxWidth())
            actionText(action)
        }
    }
}

@Composable
public fun actionText(action: () -> Unit) {
    // With the default no-op action, the button still shows but clicking does nothing.
    TextButton(onClick = action,
        content = { Text(text = stringResource(R.string.search_city_action)) }
    )
}
