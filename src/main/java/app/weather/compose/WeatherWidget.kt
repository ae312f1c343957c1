/*
 * Renders a French-language weather widget in Compose from a WeatherWidget view data object,
 * passing article and city-link presses back to the caller through callbacks. WeatherWidget hands
 * the same data and callbacks to a mobile and a tablet layout through SizedContent, and the public
 * pieces below build the article card, the ephemeris list and the city details. City details show
 * a dated headline, a collapsible observation list whose open flag is held with remember, and a
 * button that hands the more-city URL back. Ephemeris rows put the sun times, moon phase, name day
 * and proverb in fixed-height slots.
 */
package app.weather.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feature.flags.Dimension
import app.icons.Divider
import app.icons.body2Text
import app.icons.headline1Text
import app.icons.nameMe2Text
import app.icons.nameMe3Text
import app.icons.nameMe4Text
import app.icons.nameMe5Text
import app.icons.overLineText
import app.icons.subtitle3Text
import app.icons.navyBlue500Icon20
import app.icons.unspecifiedIcon20
import app.icons.unspecifiedIcon32
import app.icons.spacer
import app.layout2.IconType
import app.layout2.SizedContent
import app.resources4.filledButton
import app.search.CardArticleViewData
import app.search.PageViewData
import card.VerticalArticleCard
import extensions.toFilterMonthRes
import java.net.URL

@Composable
fun WeatherWidget(
    viewData: PageViewData.Widget.WeatherWidget,
    onArticlePressListener: (CardArticleViewData) -> Unit,
    onMoreCityWeatherPressListener: (URL) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(top = 12.dp)
            .wrapContentWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // content receives the mobile layout and expanded the tablet one; both get identical
        // arguments, so which one appears is decided entirely by SizedContent.
        SizedContent(
            content = {
                MobileWeatherContent(viewData, onArticlePressListener, onMoreCityWeatherPressListener)
            },
            expanded = {
                TabletWeatherContent(viewData, onArticlePressListener, onMoreCityWeatherPressListener)
            }
        )
    }
}

@Composable
fun ArticleWeatherContent(
    cardArticleViewData: CardArticleViewData, onArticlePressListener: (CardArticleViewData) -> Unit
) {
    VerticalArticleCard(
        PaddingValues(top = 12.dp), viewData = cardArticleViewData
    ) {
        // The click returns the same view data that built the card, so the caller knows which
        // article was pressed.
        onArticlePressListener(cardArticleViewData)
    }
}

@Composable
fun EphemerisWeatherContent(ephemeris: PageViewData.Widget.WeatherWidget.Ephemeris) {
    Column(
        modifier = Modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first row passes false so no divider sits above the sun row; each later row gets a
        // divider on top.
        EphemerisRow(false) {
            SunEphemerisContent(sunInformation = ephemeris.sunInformation)
        }
        EphemerisRow(true) { MoonPhaseEphemerisContent(ephemeris.moonPhase) }
        EphemerisRow(true) { body2Text(ephemeris.nameDay) }
        // The proverb is wrapped in literal double quotes before display.
        EphemerisRow(true) { nameMe3Text("\"${ephemeris.proverb}\"") }
    }
}

@Composable
fun CityDetailsContent(cityDetails: PageViewData.Widget.WeatherWidget.CityDetails2, onMoreCityWeatherPressListener: (URL) -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(contentAlignment = Alignment.Center) {
            // Builds "Météo, <day> <month>" with the month looked up as a string resource; day 14
            // with a resource reading "mars" gives "Météo, 14 mars".
            headline1Text(text = cityDetails.dateTime.run { "Météo, $day ${stringResource(id = monthName.toFilterMonthRes())}" })
        }
        ObservationsContent(cityDetails.observationList)
        // Label and URL both come from moreCity; the URL is handed to the caller rather than
        // opened here.
        filledButton(PaddingValues(top = 12.dp), dimension = Dimension.Fill, text = cityDetails.moreCity.label) {
            onMoreCityWeatherPressListener(cityDetails.moreCity.url)
        }

    }
}

@Composable
private fun ObservationsContent(
    list: List<PageViewData.Widget.WeatherWidget.CityDetails2.Observation>
) {

    //region ViewData definition
    var isOpen by remember {
        // The list starts collapsed; remember keeps the flag across recompositions while this
        // composable stays in the composition.
        mutableStateOf(false)
    }
    val initValue: IconType
    val maxIndex: Int
    val buttonTitle: String
    // Open shows up to 6 cities with an up arrow, closed shows up to 2 with a down arrow.
    if (isOpen) {
        initValue = IconType.ArrowUp
        maxIndex = 6
        buttonTitle = "Cacher les autres villes"
    } else {
        initValue = IconType.ArrowDown
        maxIndex = 2
        buttonTitle = "Afficher les autres villes"
    }
    //endregion
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // index+1 <= maxIndex keeps the first maxIndex entries: with 5 observations, closed shows
        // indexes 0 and 1 and open shows all 5; entries past the sixth never appear, and an empty
        // list leaves only the toggle row.
        list.forEachIndexed { index, it ->
            if (index+1 <= maxIndex) {
                ObservationContent(it)
            }
        }


        // Title Button
        Row(
            Modifier.padding(top = 12.dp).clickable {
                // Flipping the flag recomposes this function, which swaps the count, icon and
                // title together.
                isOpen = !isOpen
            }) {
            // The weighted box takes the leftover width so the arrow sits at the row's end.
            Box(modifier = Modifier.weight(1f)) {
                nameMe2Text(buttonTitle, underlined = true)

            }
            navyBlue500Icon20(initValue, contentDescription = null)
        }
    }
}

@Composable
private fun ObservationContent(observation: PageViewData.Widget.WeatherWidget.CityDetails2.Observation) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically,
        ) {
        // Weight 0.9 against 1 for the inner row gives the city name about 47% of the width.
        Box(contentAlignment = Alignment.CenterStart, modifier = Modifier.weight(0.9f)) {
            nameMe2Text(observation.name)
        }
        Row(
            modifier = Modifier.weight(1f).wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            // Three equal-weight boxes place temperature at the start, icon in the centre and
            // precipitation at the end.
            Box(contentAlignment = Alignment.CenterStart, modifier = Modifier.weight(1f)) {
                nameMe2Text("${observation.temperature}°")
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                unspecifiedIcon32(url = observation.iconUrl, contentDescription = observation.iconContentDescription)
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The amount is printed with plain toString and no rounding, with the unit on
                    // a line below.
                    nameMe4Text(observation.precipitationAmount.toString())
                    nameMe5Text("mm")
                }
            }
        }


    }
}


@Composable
private fun EphemerisRow(showDivider: Boolean, children: @Composable () -> Unit) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider goes above the content, with 4dp vertical padding.
        if (showDivider) {
            Divider(PaddingValues(vertical = 4.dp))
        }
        // A fixed 34dp height keeps every ephemeris row the same size regardless of its content.
        Box(modifier = Modifier.height(34.dp), contentAlignment = Alignment.CenterStart) {
            children()
        }
    }
}

@Composable
private fun SunEphemerisContent(sunInformation: PageViewData.Widget.WeatherWidget.Ephemeris.SunInformation) {
    Row(
        modifier = Modifier
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        unspecifiedIcon20(iconType = IconType.Weather, contentDescription = null)
        Row(
            modifier = Modifier.padding(start = 8.dp)
        ) {
            body2Text(text = "Lever  ")
            // Formats as hour, "h", then minute padded to two digits: 7 and 5 give "7h05"; the
            // hour is not padded.
            subtitle3Text(text = sunInformation.sunrise.run { "${hour}h${minute.toString().padStart(2, '0')}" })
        }
        // This and the later weighted spacer split the free width equally, spreading sunrise,
        // sunset and light difference across the row.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            spacer()
        }
        Row(
            modifier = Modifier.padding(start = 8.dp)
        ) {
            body2Text(text = "Coucher  ")
            subtitle3Text(
                text = sunInformation.sunset.run {
                    "${hour}h${minute.toString().padStart(2, '0')}"
                }
            )
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            spacer()
        }
        // lightDiff is shown as its raw toString through material Text rather than the app's text
        // styles.
        Text(text = sunInformation.lightDiff.toString())
    }
}

@Composable
private fun MoonPhaseEphemerisContent(moonPhase: PageViewData.Widget.WeatherWidget.Ephemeris.MoonPhase) {
    Row(
        modifier = Modifier
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Center) {
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // Bottom alignment lines up the current phase and next phase labels along their
                // lower edges.
                body2Text(moonPhase.currentPhase + " :  ")
                overLineText(moonPhase.nextPhase + " :  ")
            }
            // The next phase is repeated with its date, using the date's own string form after
            // "le".
            overLineText("${moonPhase.nextPhase} le ${moonPhase.nextPhaseDate}")
        }
    }
}
