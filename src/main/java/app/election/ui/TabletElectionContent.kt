/*
 * Renders the tablet-sized election card with the same background, title, header, optional results
 * list and result button as the mobile layout. Here they sit inside a Box that also overlays a
 * vote icon. The column is padded 16 dp horizontally and 12 dp vertically, and its button has a
 * fixed width of 260 dp instead of filling the row. Pressing the button passes the configuration
 * link to onShowResultPressListener.
 */
package app.election.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.feature.flags.Dimension
import app.icons.ImageBackground
import app.icons.WrapperImage
import app.layout2.ImageResource
import app.search.ResultElection

@Composable
fun TabletElectionContent(
    modifier: Modifier = Modifier,
    viewData: ResultElection,
    onShowResultPressListener: (String) -> Unit
) {
    ImageBackground(
        modifier = Modifier
            .clip(RoundedCornerShape(5.dp))
            .height(IntrinsicSize.Max),
        image = ImageResource.ElectionBackground
    ) {
        // The Box stacks its two children in declaration order, so the icon declared after the
        // column is drawn over it. The caller's modifier is applied to the column, not to this
        // Box.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = modifier
                    .align(Alignment.TopStart)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ParliamentTitle()

                ParliamentHeader(
                    parliamentType = viewData.configuration.parliamentType,
                    percentCounting = viewData.configuration.percentCounting,
                    lastUpdate = viewData.configuration.lastUpdate,
                    parliamentIconRes = viewData.configuration.parliamentIconRes
                )

                // A null maxResult omits the results list. A non-null value is passed on as the
                // list's limit.
                viewData.configuration.maxResult?.let {
                    ParliamentItemsList(
                        viewData = viewData.configuration.results,
                        maxResult = it
                    )
                }

                ParliamentShowResultButton(
                    buttonTitle = viewData.configuration.buttonTitle,
                    configurationLink = viewData.configuration.link,
                    buttonWidth = Dimension.Fixed(260.dp),
                    onShowResultPressListener = onShowResultPressListener
                )
            }

            // The icon is centered in the Box, inset 16 dp and limited to a 150 dp width, and
            // ContentScale.Fit scales it to fit that area. A null stringResId passes no string
            // resource.
            WrapperImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp)
                    .width(150.dp),
                imageRes = ImageResource.ElectionVoteIcon,
                stringResId = null,
                contentScale = ContentScale.Fit
            )
        }
    }
}
