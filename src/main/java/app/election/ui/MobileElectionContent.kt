/*
 * Renders the phone-sized election result card as a rounded background image holding a centered
 * column of title, header, optional results list and a full-width button. Every value shown comes
 * from viewData.configuration, and the button reports the configuration link through
 * onShowResultPressListener.
 */
package app.election.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.feature.flags.Dimension
import app.icons.ImageBackground
import app.layout2.ImageResource
import app.search.ResultElection

@Composable
fun MobileElectionContent(
    modifier: Modifier = Modifier,
    viewData: ResultElection,
    onShowResultPressListener: (String) -> Unit
) {
    // The caller's modifier is applied to the inner column, not to this background, so caller
    // padding or sizing takes effect inside the 5 dp rounded clip. IntrinsicSize.Max sizes the
    // background to the column's tallest intrinsic height.
    ImageBackground(
        modifier = Modifier
            .clip(RoundedCornerShape(5.dp))
            .height(IntrinsicSize.Max),
        image = ImageResource.ElectionBackground
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ParliamentTitle()

            ParliamentHeader(
                parliamentType = viewData.configuration.parliamentType,
                percentCounting = viewData.configuration.percentCounting,
                lastUpdate = viewData.configuration.lastUpdate,
                parliamentIconRes = viewData.configuration.parliamentIconRes
            )

            // When maxResult is null the results list is left out entirely. Otherwise its value is
            // passed as the cap for the list.
            viewData.configuration.maxResult?.let {
                ParliamentItemsList(
                    viewData = viewData.configuration.results,
                    maxResult = it
                )
            }

            ParliamentShowResultButton(
                buttonTitle = viewData.configuration.buttonTitle,
                configurationLink = viewData.configuration.link,
                buttonWidth = Dimension.Fill,
                onShowResultPressListener = onShowResultPressListener
            )
        }
    }
}
