/*
 * Shows a label followed by a red asterisk, an optional hint line, and a full-width text field
 * that shows an error message underneath when errorRes is given. The text lives in saveable state
 * inside this composable and each edit is also passed to onValueChanged, so callers get updates
 * but cannot set the text from outside.
 */
package app.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.annotation.StringRes

@Composable
fun TextFieldWithDescription(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    @StringRes errorRes: Int? = null,
    @StringRes optionalRes: Int? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    onValueChanged: (String) -> Unit,
) {
    // Starts empty through TextStateInitializer; rememberSaveable keeps the text across
    // recomposition and configuration changes such as rotation.
    val text = rememberSaveable(init = TextStateInitializer)
    val focusManager = LocalFocusManager.current
    // Keyed on text and onValueChanged, so the lambda is rebuilt only when either changes; it
    // updates the local state first so the field shows the new value, then notifies the caller.
    val onChange = remember(text, onValueChanged) {
        { newValue: String ->
            text.value = newValue
            onValueChanged(newValue)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The asterisk is shown whether or not optionalRes is set.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(id = labelRes),
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = "*",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.error
            )
        }
        // The hint line appears only when optionalRes is non-null.
        optionalRes?.let {
            Text(
                text = stringResource(id = optionalRes),
                style = MaterialTheme.typography.bodySmall
            )
        }
        TextField(
            value = text.value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth(),
            label = {
                Text(
                    text = stringResource(id = labelRes)
                )
            },
            supportingText = {
                errorRes?.let {
                    Text(text = stringResource(id = it))
                }
            },
            isError = errorRes != null,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            )
        )
    }
}
