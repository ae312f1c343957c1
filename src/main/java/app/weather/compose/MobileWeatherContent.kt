/*
 * Phone layout for the weather widget. It stacks the city details, the article card and the
 * ephemeris in one full-width column that wraps its height and centres its children horizontally.
 * The press callbacks are passed straight through to the child composables.
 */
package app.weather.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.search.CardArticleViewData
import app.search.PageViewData.Widget.WeatherWidget
import java.net.URL

@Composable
fun MobileWeatherContent(
    viewData: WeatherWidget,
    onArticlePressListener: (CardArticleViewData) -> Unit,
    onMoreCityWeatherPressListener: (url: URL) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the city details block receives the URL callback, so it is the only one that can
        // open more city weather.
        CityDetailsContent(viewData.cityDetails, onMoreCityWeatherPressListener)
        ArticleWeatherContent(viewData.cardArticleViewData, onArticlePressListener)
        EphemerisWeatherContent(viewData.ephemeris)
    }
}
