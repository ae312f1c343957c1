/*
 * Draws a timeline of TimelineData entries, each made of a time label set on a connecting line
 * with caller-supplied content beside it, in a vertical or horizontal layout. Timeline picks
 * HorizontalTimeline or VerticalTimeline by orientation. Each one walks the entries, puts the
 * content before or after the label according to edge, and passes the label to Time. Time then
 * picks HorizontalTime or VerticalTime, and both of those wrap CommonTimelineElement. The line is
 * two spacers around each label, and the index flags isStart and isEnd make the outer segments
 * transparent so the line stops at the first and last labels. The vertical layout first measures
 * every label so all rows give their label the same width.
 */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.modifiers.measureTextWidth

/**
 * Emits spacer, label, spacer into whatever Row or Column the caller opens. The same modifier, 4dp
 * thick and weighted 1f, is reused for both spacers, so they split the free length evenly around
 * the label. A middle entry shows backgroundColor on both sides; a single-entry list has isStart
 * and isEnd both true, so both spacers are transparent and only the label is visible.
 */
@Composable
fun CommonTimelineElement(
    modifier: Modifier,
    text: String?,
    width: Dp,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    textAlign: TextAlign = TextAlign.Center,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface,
    isStart: Boolean = false,
    isEnd: Boolean = false
){
    // Line before the label, hidden on the first element
    Spacer(
        modifier
            .background(if(isStart) Color.Transparent else backgroundColor)
    )
    // A null text becomes an empty label, so the entry still takes its place on the line.
    Text(
        text = text ?: "",
        modifier = Modifier.width(width),
        color = textColor,
        textAlign = textAlign,
        style = style
    )
    // Line after the label, hidden on the last element
    Spacer(
        modifier
            .background(if(isEnd) Color.Transparent else backgroundColor)
    )
}

/**
 * Places the element in a Row that fills the parent's width, so the 4dp-high spacers become
 * horizontal segments left and right of the label, with 2dp between each piece.
 */
@Composable
fun HorizontalTime(
    modifier: Modifier = Modifier,
    text: String?,
    width: Dp,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    textAlign: TextAlign = TextAlign.Center,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface,
    isStart: Boolean = false,
    isEnd: Boolean = false,
){
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        CommonTimelineElement(
            modifier = Modifier
                .height(4.dp)
                .weight(weight = 1f),
            text = text,
            width = width,
            textColor = textColor,
            style = style,
            textAlign = textAlign,
            backgroundColor = backgroundColor,
            isStart = isStart,
            isEnd = isEnd
        )
    }
}

@Composable
fun HorizontalTimeline(
    modifier: Modifier = Modifier,
    data: List<TimelineData>,
    edge: Edge,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    textAlign: TextAlign = TextAlign.Center,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    Row(
        modifier = modifier
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each entry becomes a column sized from its children's minimum intrinsic widths instead
        // of stretching across the row, with 8dp between the content and the label.
        data.forEachIndexed{ i, it ->
            Column(
                modifier = Modifier.width(IntrinsicSize.Min),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // With Edge.End the content sits above the label; the check at 134 puts it below
                // the label for Edge.Start.
                if(edge == Edge.End){
                    it.content.invoke()
                }

                // The width is Unspecified, so each label takes its own text width and no shared
                // width is measured. For three entries the (isStart, isEnd) flags are (true,
                // false), (false, false) and (false, true).
                Time(
                    orientation = Orientation.Horizontal,
                    text = it.time,
                    width = Dp.Unspecified,
                    textColor = textColor,
                    style = style,
                    textAlign = textAlign,
                    backgroundColor = backgroundColor,
                    isStart = i == 0,
                    isEnd = i == data.lastIndex
                )

                if(edge == Edge.Start){
                    it.content.invoke()
                }
            }
        }

    }
}

/**
 * Routes one label to the horizontal or vertical element by orientation and forwards the other
 * arguments as given.
 */
@Composable
fun Time(
    orientation: Orientation,
    modifier: Modifier = Modifier,
    text: String?,
    width: Dp,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    textAlign: TextAlign = TextAlign.Center,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface,
    isStart: Boolean = false,
    isEnd: Boolean = false
){
    when(orientation){
        // The horizontal element always keeps its leading line
        Orientation.Horizontal -> HorizontalTime(
            modifier = modifier,
            text = text,
            width = width,
            textColor = textColor,
            style = style,
            textAlign = textAlign,
            backgroundColor = backgroundColor,
            isEnd = isEnd
        )
        // The vertical branch forwards isStart, so the topmost entry hides the segment above its
        // label.
        Orientation.Vertical -> VerticalTime(
            modifier = modifier,
            text = text,
            width = width,
            textColor = textColor,
            style = style,
            textAlign = textAlign,
            backgroundColor = backgroundColor,
            isStart = isStart,
            isEnd = isEnd
        )
    }
}

/**
 * Public entry point. With its defaults it draws a vertical timeline with content on the
 * Edge.Start side and no padding.
 */
@Composable
fun Timeline(
    modifier: Modifier = Modifier,
    data: List<TimelineData>,
    edge: Edge = Edge.Start,
    orientation: Orientation = Orientation.Vertical,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    textAlign: TextAlign = TextAlign.Center,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    when(orientation){
        Orientation.Horizontal -> HorizontalTimeline(
            modifier = modifier,
            data = data,
            edge = edge,
            textColor = textColor,
            style = style,
            textAlign = textAlign,
            backgroundColor = backgroundColor,
            contentPadding = contentPadding
        )
        Orientation.Vertical -> VerticalTimeline(
            modifier = modifier,
            data = data,
            edge = edge,
            textColor = textColor,
            style = style,
            textAlign = textAlign,
            backgroundColor = backgroundColor,
            contentPadding = contentPadding
        )
    }
}

@Composable
fun VerticalTime(
    modifier: Modifier = Modifier,
    text: String?,
    width: Dp,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    textAlign: TextAlign = TextAlign.Center,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface,
    isStart: Boolean = false,
    isEnd: Boolean = false
){
    // A Column that fills the parent's height, so the 4dp-wide spacers become vertical segments
    // above and below the label. There is a bounded height to fill only because each
    // VerticalTimeline row is sized to its intrinsic height.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ){
        CommonTimelineElement(
            modifier = Modifier
                .width(4.dp)
                .weight(weight = 1f),
            text = text,
            width = width,
            textColor = textColor,
            style = style,
            textAlign = textAlign,
            backgroundColor = backgroundColor,
            isStart = isStart,
            isEnd = isEnd
        )
    }
}
@Composable
fun VerticalTimeline(
    modifier: Modifier = Modifier,
    data: List<TimelineData>,
    edge: Edge,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign = TextAlign.Center,
    contentPadding : PaddingValues = PaddingValues(0.dp)
) {
    // Measured before the rows so every label gets the width of the widest one, which keeps the
    // line in one straight column instead of shifting sideways with each label's length.
    var width = computeTimelineElementWidth(
        data = data,
        style = style
    )

    Column(
        modifier = modifier
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each row takes its minimum intrinsic height, set by the taller of the label and the
        // content. That gives VerticalTime a finite height, so its weighted segments stretch
        // across the whole row and meet the next row's segments.
        data.forEachIndexed{ i, it ->
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ){
                // The content is wrapped in a weighted Box so it takes all the width left after
                // the label. It sits left of the line for Edge.End here and right of it for
                // Edge.Start at 300.
                if(edge == Edge.End){
                    Box(
                        modifier = Modifier
                            .weight(weight = 1f),
                        contentAlignment = Alignment.Center
                    ){
                        it.content.invoke()
                    }
                }

                // The first entry hides the segment above its label and the last hides the segment
                // below, so the line runs only between the outer labels.
                Time(
                    orientation = Orientation.Vertical,
                    text = it.time,
                    width = width,
                    textColor = textColor,
                    style = style,
                    textAlign = textAlign,
                    backgroundColor = backgroundColor,
                    isStart = i == 0,
                    isEnd = i == data.lastIndex
                )

                if(edge == Edge.Start){
                    Box(
                        modifier = Modifier
                            .weight(weight = 1f),
                        contentAlignment = Alignment.Center
                    ){
                        it.content.invoke()
                    }
                }
            }
        }

    }
}

// Width of the widest time label
@Composable
fun computeTimelineElementWidth(
    data: List<TimelineData>,
    style: TextStyle,
): Dp {
    // The remembered measurer is reused across recompositions. It is passed to measureTextWidth
    // together with the current density and the style for each label.
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    // Entries with a null time are skipped. For example, labels measuring 40 and 56 plus one null
    // time give [40, 56], so the result is Dp(56).
    val widths = data
        .mapNotNull{ it.time?.let { t -> Dp(t.measureTextWidth(density, textMeasurer, style)) } }
    // Zero when no entry has a time, including an empty list.
    return widths.maxOrNull() ?: Dp(0f)
}
