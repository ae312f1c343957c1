/*
 * Renders a horizontally scrolling row of radio cards under a title, on a teal background whose
 * shade follows dark mode. RadioWidget reads the dark-mode local, draws TitleWidget and passes the
 * list to RadioList, which lays out one Radio card per item. Each card stacks an optional image,
 * the station title and the program title, and routes clicks to that item's own onClick.
 */
package radio2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.icons.darkModeLocal
import app.icons.WrapperImage
import app.layout2.ColorPalette
import widget.RadioWidgetUiModel
import app.modifier.clickableArea
import app.ui.title.TitleWidget

@Composable
fun Radio(
  radio: RadioWidgetUiModel,
  onRadioClick: () -> Unit,
) {
  // The fixed 96dp width bounds the text below, so long titles are ellipsized rather than widening
  // the card.
  Column(
    modifier = Modifier.padding(vertical = 16.dp).clickableArea { onRadioClick() }.width(96.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    RadioImage(radio.imageUrl)
    RadioTitle(radio.title)
    ProgramTitle(radio.program)
  }
}

@Composable
fun RadioImage(
  imageUrl: String?,
) {
  // A null URL draws no image at all, so the card is shorter and its titles move up.
  imageUrl ?: return
  WrapperImage(
    modifier = Modifier
      .size(72.dp)
      .clip(CircleShape)
      .background(MaterialTheme.colorScheme.surface)
      .padding(8.dp),
    imageUrl = imageUrl,
    contentScale = ContentScale.FillWidth,
  )
}

@Composable
fun ProgramTitle(
  title: String?,
) {
  // With minLines and maxLines both 2, program text always takes two lines of height, even when
  // null or short, so cards in the row line up.
  Text(
    text = title ?: "",
    textAlign = TextAlign.Center,
    overflow = TextOverflow.Ellipsis,
    maxLines = 2,
    minLines = 2,
    style = MaterialTheme.typography.titleSmall,
  )
}

@Composable
fun RadioTitle(
  title: String?,
) {
  Text(
    text = title ?: "",
    color = MaterialTheme.colorScheme.secondary,
    textAlign = TextAlign.Center,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    style = MaterialTheme.typography.bodySmall,
  )
}

@Composable
fun RadioList(
  radios: List<RadioWidgetUiModel>,
) {
  LazyRow(
    contentPadding = PaddingValues(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    // Each item's own onClick is passed through, so the row keeps no shared click handler.
    items(radios) { radioItem ->
      Radio(radioItem, radioItem.onClick)
    }
  }
}

@Composable
fun RadioWidget(
  title: String?,
  lineDecoration: Boolean,
  radios: List<RadioWidgetUiModel>,
  onMoreClick: (() -> Unit)? = {},
) {
  val isDarkMode = darkModeLocal.current
  // Teal800 is used in dark mode and Teal300 otherwise.
  val backgroundColor = if (isDarkMode) ColorPalette.Teal800.value else ColorPalette.Teal300.value
  Surface {
    Column(
      modifier = Modifier.background(backgroundColor)
    ) {
      // A null onMoreClick makes a title click do nothing; the default is an empty lambda.
      TitleWidget(
        modifier = Modifier.padding(horizontal = 32.dp),
        title = title,
        isSmall = lineDecoration,
        onTitleClick = { onMoreClick?.invoke() }
      )

      RadioList(radios)
    }
  }
}
