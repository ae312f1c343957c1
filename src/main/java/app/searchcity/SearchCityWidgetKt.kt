/*
 * Composable pieces of a city search area: a header row with an optional red dot and a subtitle,
 * and a title and a description that fall back to string resources when given null. It also holds
 * a read-only search field and a tappable container. The container sends the same data and back
 * callback to a compact layout and an expanded layout through SizedContent, while taps on the
 * container itself go to onClick.
 */
package app.searchcity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.layout2.ColorPalette
import app.layout2.SizedContent
import app.search.SearchCityViewData

@Composable
fun showDescription(description: String?) {
    // A null description falls back to the search_city_description resource. showSearchBar always
    // passes null, so its placeholder always shows that resource.
    Text(
        text = description ?: stringResource(id = R.string.search_city_description),
        color = ColorPalette.Heading100.value,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelMedium
    )
}

@Composable
fun showHeaderSection(
    showLiveRound: Boolean? = false
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // showLiveRound is a nullable Boolean, so comparing with true makes both null and false
        // skip the dot.
        if (showLiveRound == true) LiveRoundView()
        Subtitle()
    }
}

@Composable
fun LiveRoundView() {
    // Round dot with a thin outline
    Box(modifier = Modifier
        .size(18.dp)
        .background(Color.Red, CircleShape)
        .border(1.dp, Color.White, CircleShape)
    )
}

/**
 * The value is always empty and edits are ignored, so the placeholder stays visible. Because the
 * field is disabled, only the disabled* colors below take effect.
 */
@Composable
fun showSearchBar(modifier: Modifier = Modifier) {
    // Disabled field, only shown as an entry point to the search
    TextField(
        value = "",
        onValueChange = { },
        modifier = modifier,
        enabled = false,
        placeholder = { showDescription(null) },
        trailingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            disabledContainerColor = Color.Transparent,
            disabledIndicatorColor = ColorPalette.Text900.value
        )
    )
}

@Composable
fun showSearchCityWidget(
    data: SearchCityViewData,
    onClick: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    // remember keeps one interaction source across recompositions. With indication set to null,
    // taps on the box show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Taps anywhere in the box call onClick. onBack is not wired here and is only passed down to
    // the inner layouts.
    Box(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Both layouts get the same data, and the mobile one receives onBack under the name
        // action.
        SizedContent(
            content = {
                mobileSearchCityWidget(
                    data = data,
                    action = onBack
                )
            },
            expanded = {
                TabletSearchCityContent(
                    data = data,
                    onBack = onBack
                )
            }
        )
    }
}

@Composable
fun Subtitle() {
    // Kotlin's uppercase() ignores the device locale, so "i" always becomes "I".
    Text(
        text = stringResource(id = R.string.search_city_subtitle).uppercase(),
        color = ColorPalette.Heading100.value,
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
fun showTitle(title: String?) {
    // A null title falls back to the search_city_title resource, and either text is uppercased.
    Text(
        text = title?.uppercase() ?: stringResource(id = R.string.search_city_title).uppercase(),
        color = ColorPalette.Heading100.value,
        style = MaterialTheme.typography.titleSmall
    )
}
