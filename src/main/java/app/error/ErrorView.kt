/*
 * Renders a centered error state: an illustration, a title, a generic error message and a retry
 * button, stacked in a column with 8dp spacing. The retry button's label lambda comes from the
 * shared ErrorViewSingletons companion rather than being built here.
 */
package app.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.DrawableIds
import app.ui2.StringIds

@Composable
fun ErrorDescription() {
    val s = stringResource(StringIds.generic_error)
    Text(
        text = s,
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Center
    )
}

@Composable
fun ErrorImage() {
    // The image's content description reuses the title string, so a screen reader announces the
    // same text as the heading.
    Image(
        painter = painterResource(DrawableIds.illustration_network_error),
        contentDescription = stringResource(StringIds.generic_error_title)
    )
}

@Composable
fun ErrorTitle() {
    val s = stringResource(StringIds.generic_error_title)
    Text(
        text = s,
        style = MaterialTheme.typography.titleLarge,
        textAlign = TextAlign.Center
    )
}

/**
 * If the caller passes no handler, the default NoOpAction keeps the retry button clickable but
 * does nothing when it is pressed.
 */
@Composable
fun ErrorView(
    onRetry: () -> Unit = NoOpAction()
) {
    // The Box fills the available width and centers the column, so the content stays horizontally
    // centered whatever its own width.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ErrorImage()
            ErrorTitle()
            ErrorDescription()
            RetryButton(onRetry)
        }
    }
}

@Composable
fun RetryButton(onClick: () -> Unit) {
    // The label lambda is read from the singleton, so every RetryButton hands Button the same
    // lambda instance.
    Button(
        onClick = onClick,
        content = ErrorViewSingletons.instance.getRetryButtonContent()
    )
}
