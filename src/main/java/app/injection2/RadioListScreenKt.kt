/*
 * Draws a list of radios that can be refreshed by pulling down. A centered spinner takes its place
 * while the list is null or empty. The same radios and callbacks go to SizedContent in three
 * layouts: a single-column list and grids of two and three columns. Each radio shows an
 * illustration next to or above its text and a play button. The button goes through
 * selectSingleOrList: a radio with children is handed to the ViewModel to open a bottom sheet of
 * those children, and any other radio opens its own channel directly. Choosing a channel in the
 * sheet opens it and then closes the sheet.
 */
package app.injection2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import be.galtavia.client.entity.media.Channel

import app.radio2.Radio
import app.layout2.IconType
import app.layout2.ShapeType
import app.layout2.SizedContent
import app.icons.darkModeLocal
import app.icons.ThemeColors
import app.icons.WrapperImageFromUrl
import extensions.CollectionUtils
import imageloader.ImageUrlFormatter
import imageloader.ImageSize
import ui.modifiers.conditional

import java.net.URL

/**
 * The sheet stays composed for as long as a radio is selected and showSheet is true. Dragging it
 * away or tapping outside only calls onDismiss, so that callback has to change the caller's state,
 * or the sheet comes back on the next recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetRadioListChildren(
    showSheet: Boolean,
    radio: Radio?,
    sheetState: SheetState,
    onChannelClick: (Channel) -> Unit,
    onDismiss: () -> Unit
) {
    if (radio != null && showSheet) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState
        ) {
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
            ) {
                // Each child channel gets one item in list order, in a row that scrolls sideways
                // so that many children fit on a narrow sheet.
                radio.children.forEach { channel ->
                    RadioListChildItem(
                        channel = channel,
                        onClick = onChannelClick
                    )
                }
            }
        }
    }
}

/**
 * Puts the text on top and the play button at the bottom of the card; SpaceBetween together with
 * the weighted text column pushes the button down. In the grid layouts, isExpanded makes the
 * button fill the width and caps the column at 320dp. The whole radio is passed back on click so
 * the caller can route it.
 */
@Composable
internal fun Content(
    radio: Radio,
    isExpanded: Boolean,
    onClick: (Radio) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxSize()
            .conditional(isExpanded) { widthIn(max = 320.dp) },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        ContentText(
            label = radio.channel.label,
            overline = radio.scheduling?.animatorName,
            description = radio.scheduling?.title
        )
        // This is true when the radio has at least one child channel, and it picks the
        // local-station label instead of the listening label.
        val showListening = CollectionUtils.isNotNullOrEmpty(radio.children)
        RadioButton(
            isLocalStation = showListening,
            fillWidth = isExpanded,
            onClick = { onClick(radio) }
        )
    }
}
/**
 * The weight(1f) makes this block take all the height the button leaves free. When the scheduling
 * has an animator name or a title, only those are shown and the channel label is hidden. For
 * example, a name with a null title shows just the uppercased name. The label is shown only when
 * both are null, and a null label shows empty text.
 */
@Composable
private fun ColumnScope.ContentText(
        label: String?,
        overline: String?,
        description: String?
) {
    Column(
        modifier = Modifier.weight(1f)
    ) {
        if (overline != null || description != null) {
            overline?.let {
                Text(
                    text = it.uppercase(),
                    fontFamily = FontFamily.Default,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            description?.let {
                Text(
                    text = it,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        else {
            Text(
                text = label ?: "",
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * The resolved label text is also set as the button's content description. The icon's description
 * is null so that screen readers announce the label only once.
 */
@Composable
private fun RadioButton(
    isLocalStation: Boolean,
    fillWidth: Boolean,
    onClick: () -> Unit
) {
    val textId = when (isLocalStation) {
        true -> R.string.radiolist_button_local_station
        false -> R.string.radiolist_button_listening
    }

    // In the grid layouts the button spans the card, and in the phone list it only wraps its text.
    val widthModifier = when (fillWidth) {
        true -> Modifier.fillMaxWidth()
        false -> Modifier.wrapContentWidth()
    }
    val text = stringResource(textId)
    Button(
        onClick = onClick,
        modifier = Modifier
            .then(widthModifier)
            .semantics {
                contentDescription = text
            },
        colors = ThemeColors.colors
    ){
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround

        ){
            Icon(
                painter = painterResource(IconType.PlayCircleOutline.value),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
            )
            Text(
                text = text,
                modifier = Modifier.padding(start = 4.dp)
            )
        }

    }
}

/**
 * Prefers the scheduled programme's illustration, formatted at the SMALL size and cropped to fill.
 * Otherwise it falls back to the channel logo, scaled to fill the width, in the dark or light
 * variant that matches the current theme. When neither URL exists nothing is drawn, and the text
 * sits alone in its row or cell. The light logo is always the one passed on as the small overlay
 * badge.
 */
@Composable
internal fun illustration(
    radio: Radio,
    fillWidth: Boolean
) {
            val illustrationUrl =
                radio.scheduling?.mediaProgram?.image?.illustration?.let {
                    ImageUrlFormatter.format(it, ImageSize.SMALL)
                }
            val logoUrl = when (darkModeLocal.current) {
                true -> radio.channel.logo?.darkUrls?.png
                false -> radio.channel.logo?.lightUrls?.png
            }
            val iconUrl = radio.channel.logo?.lightUrls?.png
            // This guard ensures that at least one of the two URLs is non-null, so illustrationUrl
            // ?: logoUrl below never gives null to the URL constructor.
            if (illustrationUrl != null || logoUrl != null) {
                val contentScale = if (illustrationUrl != null) ContentScale.Crop else ContentScale.FillWidth
                // The grid cells let the image fill the whole 136dp-high box, while the phone list
                // keeps it square beside the text.
                val modifier = if (fillWidth) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier.aspectRatio(1f)
                }
                illustrationIcon (
                    iconUrl,
                    illustrationUrl
                ) {
                    WrapperImageFromUrl(
                        modifier,
                        URL(illustrationUrl ?: logoUrl),
                        contentScale,
                        radio.channel.label
                    )
                }
            }
}

/**
 * Gives the image a fixed height of 136dp. The content is emitted first so that the badge, emitted
 * later in the same Box, is drawn on top of it.
 */
@Composable
private fun illustrationIcon (
        iconUrl: String?,
        illustrationUrl: String?,
        content: @Composable () -> Unit
) {
    Box (
            modifier = Modifier
                .height(136.dp)
    ) {
        content ()
        // The channel icon is overlaid on the illustration, never on the logo itself
        if (illustrationUrl != null && iconUrl != null) {
            // Insets the badge 8dp from the top-right corner of the illustration.
            Column (
                    modifier = Modifier
                        .padding(8.dp)
                        .background(Color.Transparent)
                        .clip(
                                ShapeType.Circular.value
                        )
                        .align(Alignment.TopEnd)
            ) {
                // Makes a white disc of 36dp; with 4dp of padding on each side, the logo inside
                // gets at most 36 − 2×4 = 28dp.
                Box (
                        modifier = Modifier
                            .size(36.dp)
                            .clip(
                                    ShapeType.Circular.value)
                            .border(
                                    width = 0.dp,
                                    color = Color.White,
                                    shape = ShapeType.Circular.value)
                            .background(Color.White)
                            .padding(4.dp)
                ) {
                    // The 118dp size asked for here is still limited by the parent's 28dp
                    // constraint, so the logo is drawn at no more than 28dp and scaled to fit.
                    WrapperImageFromUrl(
                            Modifier
                                .size(118.dp),
                            URL(iconUrl),
                            ContentScale.Fit
                    )
                }
            }
        }
    }
}

/**
 * This spinner replaces the list whenever there are no radios to show, and it also serves as a
 * preview.
 */
@Preview(showBackground = true)
@Composable
private fun loader() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        CircularProgressIndicator()
    }
}

/**
 * The phone layout is one lazy column. The title is its first item, so it scrolls away together
 * with the radios. The 88dp bottom padding leaves free space after the last row. Each row places a
 * square illustration to the left of the text and button.
 */
@Composable
internal fun MobileRadioList(
    radios: List<Radio>,
    onChannelClick: (Channel) -> Unit,
    onRadioClick: (Radio) -> Unit
) {
    LazyColumn(
        contentPadding = PaddingValues(bottom = 88.dp)
    ) {
        item {
            Title(Modifier)
        }
        items(radios) { radio ->
            Row {
                illustration(
                    radio = radio,
                    fillWidth = false
                )
                Content(
                    radio = radio,
                    isExpanded = false,
                    onClick = { selectSingleOrList(it, onRadioClick, onChannelClick) }
                )
            }
        }
    }
}
/**
 * The whole column, the logo and the label together, is one tap target. The logo sits in a white
 * circle of 112dp with an 8dp inset. If the channel has no light PNG logo, the circle stays empty,
 * and if it has no label, no text is drawn.
 */
@Composable
private fun RadioListChildItem (
        channel: Channel,
        onClick: (Channel) -> Unit
) {
    Column(
            modifier = Modifier
                    .padding(16.dp)
                    .clickable(
                            onClick = { onClick(channel) }
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box (
                modifier = Modifier
                    .clip(ShapeType.Circular.value)
                    .shadow(12.dp)
                    .background(Color.White)
                    .size(112.dp)
                    .padding(8.dp)
        ) {
            channel.logo?.lightUrls?.png?.let { logoUrl ->
                WrapperImageFromUrl(
                        Modifier
                            .height(142.dp),
                        URL(logoUrl),
                        ContentScale.FillWidth
                )
            }
        }
        channel.label?.let {
            Text(
                    fontFamily = FontFamily.Default,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                            .padding(vertical = 8.dp),
                    text = it,
                    style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Shows a grid with a fixed number of columns. The title spans all of them, so it sits alone in
 * the first row: with columns = 3, GridItemSpan(3) fills that whole row. Each cell stacks a
 * full-width illustration above content in its expanded form.
 */
@Composable
internal fun TabletRadioList(
    columns: Int,
    radios: List<Radio>,
    onChannelClick: (Channel) -> Unit,
    onRadioClick: (Radio) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        contentPadding = PaddingValues(bottom = 88.dp)
    ) {
        item(span = { GridItemSpan(columns) }) {
            Title(Modifier)
        }
        items(radios) { radio ->
            Column {
                illustration(
                    radio = radio,
                    fillWidth = true
                )
                Content(
                    radio = radio,
                    isExpanded = true,
                    onClick = { selectSingleOrList(it, onRadioClick, onChannelClick) }
                )
            }
        }
    }
}
/**
 * Applies the caller's modifier after the 16dp vertical padding. The title string is uppercased
 * before it is shown.
 */
@Composable
internal fun Title(
        modifier: Modifier
) {
    Text(
            text = stringResource(R.string.radiolist_title).uppercase(),
            modifier = Modifier
                    .padding(vertical = 16.dp)
                    .then(modifier),
            style = MaterialTheme.typography.headlineMedium
    )
}

/**
 * Routes a tap by the number of children. A radio with two children goes to onMultipleChildren,
 * which the callers wire to onRadioClick and so to the bottom sheet. A radio whose children are
 * null or empty skips the sheet and passes its own channel to onSingleChannel.
 */
internal fun selectSingleOrList(radio: Radio, onMultipleChildren: (Radio) -> Unit, onSingleChannel: (Channel) -> Unit) {
    if (CollectionUtils.isNotNullOrEmpty(radio.children)) onMultipleChildren(radio) else {onSingleChannel(radio.channel)}
}

/**
 * This stateless version reads everything from screenState and reports every action through its
 * callbacks. A null or empty list shows the spinner instead of the pull-to-refresh content,
 * whether or not a load is running.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RadioListScreen(
    screenState: RadioListScreenUiState,
    onRefresh: () -> Unit,
    onRadioClick: (Radio) -> Unit,
    onDismissSheet: () -> Unit,
    onChannelClick: (Channel) -> Unit
) {
    // The sheet state is remembered here, above the branch, so it is kept across recompositions
    // and while the list is being refreshed.
    val sheetState = rememberModalBottomSheetState()
    val radioList = screenState.radioList
    if (!radioList.isNullOrEmpty()) {
        PullToRefreshBox(
            isRefreshing = screenState.isLoading,
            onRefresh = onRefresh
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // All three layouts get the same list and the same callbacks; only the arrangement
                // differs.
                SizedContent(
                    {
                        MobileRadioList(
                            screenState.radioList.orEmpty(),
                            onChannelClick,
                            onRadioClick
                        )
                    },
                    {
                        TabletRadioList(
                            2,
                            screenState.radioList.orEmpty(),
                            onChannelClick,
                            onRadioClick
                        )
                    },
                    {
                        TabletRadioList(
                            3,
                            screenState.radioList.orEmpty(),
                            onChannelClick,
                            onRadioClick
                        )
                    }
                )
            }
        }

        //On affiche la modale si une radio est sélectionnée
        BottomSheetRadioListChildren(
            showSheet = screenState.isBottomSheetVisible,
            radio = screenState.selectedRadio,
            sheetState = sheetState,
            onChannelClick = { channel ->
                onChannelClick(channel)
                onDismissSheet()
            },
            onDismiss = onDismissSheet
        )
    } else {
        loader()
    }
}

/**
 * Connects the stateless screen to the ViewModel obtained through Hilt. The UI state is read
 * during composition, so it is read again on each recomposition. A channel chosen from a
 * single-channel radio or from the sheet is first recorded with selectChannel and then forwarded
 * to onRadioChildClick. The sheet path also calls dismissBottomSheet after both of these.
 */
@Composable
fun RadioListScreen(
        viewModel: RadioListViewModel = hiltViewModel(),
        onRadioChildClick: (Channel) -> Unit
) {
    RadioListScreen(
        screenState = viewModel.getUiState(),
        onRefresh = viewModel::refresh,
        onRadioClick = { viewModel.showRadioBottomSheet(it) },
        onDismissSheet = viewModel::dismissBottomSheet,
        onChannelClick = { channel ->
            viewModel.selectChannel(channel)
            onRadioChildClick(channel)
        }
    )
}
