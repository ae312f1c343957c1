/*
 * Holds four composable lambdas in one object, so every caller that reads them gets the same
 * lambda instance. One renders the notification screen from a fixed configuration. The other three
 * render a white search label, a white search icon and a close icon.
 */
package app.election3

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.elections.ElectionFrequency
import app.elections.ElectionsConfig
import be.galtavia.usecases.models.ZipCodeUiModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search

object ComposableSingletons {
    /**
     * Builds the screen from a hard-coded state: Medium frequency, an empty list and five named
     * zip codes. isFinishEnabled keeps its default of false.
     */
    val zipCodeSheetLambda: @Composable () -> Unit = {
        ElectionNotificationScreen(
            state = ElectionNotificationScreenUiState(
                configUiModel = ElectionsConfig(
                    ElectionFrequency.Medium,
                    emptyList(),
                    listOf(
                        ZipCodeUiModel("Bruxelles", 1000),
                        ZipCodeUiModel("Bruges", 8000),
                        ZipCodeUiModel("Brunehaut", 7620),
                        ZipCodeUiModel("Brugelette", 7940),
                        ZipCodeUiModel("La Bruyère", 5080),
                    )
                )
            )
        )
    }
    val searchLabelLambda: @Composable () -> Unit = {
        Text(text = "Rechercher une commune", color = Color.White, style = MaterialTheme.typography.bodyLarge)
    }
    /**
     * A null contentDescription makes accessibility services treat the icon as decorative.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            tint = Color.White
        )
    }
    /**
     * No tint is given here, so the close icon takes Icon's default tint from the surrounding
     * content colour.
     */
    val textLabelLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null
        )
    }
}
