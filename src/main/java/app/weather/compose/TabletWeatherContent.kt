/*
 * Tablet layout for the weather widget, using the same three child composables and callbacks as
 * the phone layout. Instead of one column, it places two columns side by side in a full-width row.
 * The left column holds the city details, and the right column holds the article card stacked
 * above the ephemeris.
 */
package app.weather.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.search.CardArticleViewData
import app.search.PageViewData.Widget.WeatherWidget
import java.net.URL

@Composable
fun TabletWeatherContent(
    viewData: WeatherWidget,
    onArticlePressListener: (CardArticleViewData) -> Unit,
    onMoreCityWeatherPressListener: (url: URL) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // aspectRatio(1f) makes this column's height match its width, so it is laid out as a
        // square.
        Column(
            modifier = Modifier.aspectRatio(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CityDetailsContent(viewData.cityDetails, onMoreCityWeatherPressListener)
        }

        // This column is also square. Its children stack from the top, so the article card always
        // sits above the ephemeris.
        Column(
            modifier = Modifier.aspectRatio(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ArticleWeatherContent(viewData.cardArticleViewData, onArticlePressListener)
            EphemerisWeatherContent(viewData.ephemeris)
        }
    }
}
