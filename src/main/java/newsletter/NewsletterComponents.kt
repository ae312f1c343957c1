/*
 * Builds the pieces of a newsletter promo: a centred background image, an optional title and
 * description, a subscribe button and a view button. NewsletterWidget forces the night theme and
 * passes its text and both callbacks to a mobile or tablet layout, chosen by the current screen
 * width. Each text and button composable emits nothing when its input is null, so callers can
 * leave any of them out.
 */
package newsletter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.layout2.Dimens
import app.layout2.ThemeMode
import app.icons.AppTheme
import app.theme.themedButtonColors
import resources.R
import androidx.compose.material.icons.filled.Email
import ui.modifiers.noRippleClickable

/**
 * Default for onSubscribeClick; as an object it is one instance shared by every caller that omits
 * the callback.
 */
private object NoOpClickAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}

/**
 * Default for onViewClick, a separate object from the subscribe default.
 */
private object NoOpViewClickAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}

@Composable
fun BoxScope.NewsletterBackgroundImage() {
    // Purely decorative, so the null description keeps it out of accessibility; align works
    // because this runs in a BoxScope.
    Image(
        modifier = Modifier.align(Alignment.Center),
        painter = painterResource(R.drawable.promo_banner_background),
        contentDescription = null,
    )
}

@Composable
fun NewsletterDescription(
    modifier: Modifier = Modifier,
    text: String? = null,
    textAlign: TextAlign = TextAlign.Start,
) {
    // Returning early on null emits no Text at all, leaving no empty slot in the layout.
    text ?: return
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge,
        textAlign = textAlign,
    )
}

@Composable
fun NewsletterTitle(
    modifier: Modifier = Modifier,
    text: String? = null,
    textAlign: TextAlign = TextAlign.Start,
) {
    // Same null rule as the description, with the titleLarge style.
    text ?: return
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.titleLarge,
        textAlign = textAlign,
    )
}

@Composable
fun NewsletterWidget(
    title: String? = null,
    description: String? = null,
    onSubscribeClick: () -> Unit = NoOpClickAction,
    onViewClick: () -> Unit = NoOpViewClickAction,
) {
    AppTheme(ThemeMode.Night) {
        // Width comes from the configuration in dp; for example, a width equal to
        // Dimens.mediumWidth still takes the mobile branch because the test is inclusive.
        val maxWidth = LocalConfiguration.current.screenWidthDp.dp
        // Screens up to the medium width get the mobile layout
        if (maxWidth <= Dimens.mediumWidth.dp) {
            // Arguments are positional, with onViewClick before onSubscribeClick, so this order
            // must match both layouts' parameters or the callbacks would swap.
            MobileNewsletterWidget(title, description, onViewClick, onSubscribeClick)
        } else {
            TabletNewsletterWidget(title, description, onViewClick, onSubscribeClick)
        }
    }
}

@Composable
fun SubscribeNewsletterButton(onClick: (() -> Unit)?) {
    // A null callback hides the button entirely rather than showing it disabled.
    onClick ?: return
    Button(
        onClick = onClick,
        colors = themedButtonColors(),
    ) {
        Image(
            painter = painterResource(R.drawable.brand_logo),
            contentDescription = stringResource(R.string.seo_logo_alt),
        )
        // The button lays out the brand logo, Gmail logo, label and arrow in a row, each separated
        // by a 12dp gap.
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = painterResource(R.drawable.gmail_logo),
            contentDescription = stringResource(R.string.seo_gmail_logo_alt),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.newsletter_widget_action_button)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = painterResource(R.drawable.item_action_arrow_icon),
            colorFilter = ColorFilter.tint(themedButtonColors().contentColor),
            contentDescription = null,
        )
    }
}

@Composable
fun ViewNewsletterButton(onClick: (() -> Unit)?) {
    onClick ?: return
    Column(
        modifier = Modifier.noRippleClickable(onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no description because the label below carries the meaning.
        Icon(Icons.Filled.Email, null)
        Text(stringResource(R.string.newsletter_widget_view_button))
    }
}
