/*
 * Builds a single-line search input from BasicTextField, using the outlined Material decoration
 * for the placeholder and a trailing search icon. A border and a clip share one shape. Text,
 * border and cursor all take the same light/dark themed color. Pressing the keyboard's done action
 * and tapping the search icon do the same thing: hide the soft keyboard, then call onClickSearch.
 * One MutableInteractionSource is passed to both the text field and its decoration box, so the
 * decoration can follow the field's focus and press state.
 */
package app.ui.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.feature.flags.ThemedColor
import app.feature.flags.extractColor
import app.icons.labelText
import app.layout2.ColorPalette
import app.layout2.StringKey
import app.layout2.TextStyles
import app.shape.CornerStyle

/**
 * One light/dark color pair, resolved through extractColor, is reused for the border, the text
 * style and the cursor, so all three change theme together.
 */
private val colors = ThemedColor.LightDark(
    light = ColorPalette.NavyBlue900.value,
    dark = ColorPalette.White600.value
)

/**
 * A [SearchTextField] is a customized [OutlinedTextField].
 *
 * @param value The value of the [TextField].
 * @param label The label rendered if the [TextField] is empty, indicating the type of text to input.
 * @param padding The padding applied around this [TextField].
 * @param shape The rounded shape used to draw and clip the [TextField] borders.
 * @param onChange Callback invoked when the text changes.
 * @param onClickSearch Callback invoked when the search button or the keyboard's done action is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTextField(
    value: String,
    label: StringKey? = null,
    padding: PaddingValues = PaddingValues(0.dp),
    shape: CornerStyle = CornerStyle.LightRounded,
    onChange: (String) -> Unit,
    onClickSearch: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered so the same instance lives across recompositions. It must be the same object
    // given to DecorationBox, or the decoration would not see the field's interactions.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes first, so it sits outside the border. The clip comes after the border with the
    // same shape, so content stays inside the rounded corners.
    val fieldModifier = Modifier
        .padding(padding)
        .border(
            border = BorderStroke(2.dp, colors.extractColor()),
            shape = shape.shape.value
        )
        .clip(shape.shape.value)
        .fillMaxWidth()

    val textStyle = TextStyles.MontserratBold14sp.value.copy(
        color = colors.extractColor()
    )

    // Keyed on the controller and the callback, so the lambda is rebuilt only when either changes.
    // When there is no software keyboard controller (null), only onClickSearch runs.
    val onSearch: KeyboardActionScope.() -> Unit = remember(keyboardController, onClickSearch) {
        {
            keyboardController?.hide()
            onClickSearch()
        }
    }

    // Only the done action is wired, so other IME actions do not start a search.
    val keyboardActions = KeyboardActions(onDone = onSearch)

    BasicTextField(
        value = value,
        onValueChange = onChange,
        modifier = fieldModifier,
        enabled = true,
        readOnly = false,
        textStyle = textStyle,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = { label?.let { labelText(label = it.value) } },
                trailingIcon = {
                    val onAction: () -> Unit = remember(keyboardController, onClickSearch) {
                        {
                            // This repeats onSearch as a plain () -> Unit, because IconButton's
                            // onClick cannot take a lambda with a KeyboardActionScope receiver.
                            keyboardController?.hide()
                            onClickSearch()
                        }
                    }

                    IconButton(onClick = onAction) {
                        // contentDescription is null, so this icon has no accessibility label of
                        // its own.
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    }
                },
                colors = OutlinedTextFieldDefaults.colors(cursorColor = colors.extractColor()),
                contentPadding = OutlinedTextFieldDefaults.contentPadding(),
            )
        }
    )

}
