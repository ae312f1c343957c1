/*
 * Renders a required birth date input: a title with a red asterisk, a description, and three
 * number-keyboard text fields for day, month and year in equal-width columns. Each field keeps its
 * own typed text in saveable state and passes every edit to the caller's callback as a raw string,
 * so the caller decides whether the input is valid. The caller reports errors back by passing
 * string resource ids. A non-null id puts the matching field into error state with that message,
 * and yearSupportingText adds a separate error line under the row.
 */
package app.birthdate

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.layout2.StringResources

/**
 * The day, month and year parameters are error message resource ids, not date values; null means
 * that field shows no error.
 */
@Composable
fun BirthDateField(
    modifier: Modifier = Modifier,
    @StringRes day: Int? = null,
    @StringRes month: Int? = null,
    @StringRes year: Int? = null,
    @StringRes yearSupportingText: Int? = null,
    onDayChange: (String) -> Unit = {},
    onMonthChange: (String) -> Unit = {},
    onYearChange: (String) -> Unit = {},
) {
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            Text(
                text = stringResource(StringResources.birth_date_title),
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The asterisk uses the theme's error color to mark the whole date as required.
            Text(
                text = "*",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Text(
            text = stringResource(StringResources.birth_date_description),
            style = MaterialTheme.typography.bodySmall
        )
        Row (
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Giving each field weight 1f splits the row's width into equal thirds, after the 16dp
            // gaps.
            DateField(
                modifier = Modifier.weight(1f),
                label = stringResource(StringResources.birth_date_day),
                supportingText = day,
                onValueChange = onDayChange
            )
            DateField(
                modifier = Modifier.weight(1f),
                label = stringResource(StringResources.birth_date_month),
                supportingText = month,
                onValueChange = onMonthChange
            )
            // Only the year field uses Done. Day and month keep the default Next, so the keyboard
            // action moves focus along the row, and Done on the year field clears focus.
            DateField(
                modifier = Modifier.weight(1f),
                label = stringResource(StringResources.birth_date_year),
                supportingText = year,
                onValueChange = onYearChange,
                imeAction = ImeAction.Done
            )
        }
        // This line sits below the whole row and is independent of the year field's own supporting
        // text, so both messages can show at once.
        if (yearSupportingText != null) {
            Text(
                text = stringResource(yearSupportingText),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
@Composable
private fun DateField(
    modifier: Modifier = Modifier,
    label: String,
    @StringRes supportingText: Int? = null,
    onValueChange: (String) -> Unit = {},
    imeAction: ImeAction = ImeAction.Next,
) {
    // rememberSaveable keeps the typed text across configuration changes. Because the field owns
    // its value, the caller's callbacks cannot rewrite or clear what is shown.
    var text by rememberSaveable {
        mutableStateOf("")
    }
    val focusManager = LocalFocusManager.current
    val keyboardOptions =  KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = imeAction
    )
    // Only the handler matching the field's imeAction fires, so this one pair of handlers serves
    // both Next and Done fields.
    val keyboardActions = KeyboardActions(
        onDone = {focusManager.clearFocus()},
        onNext = {focusManager.moveFocus(FocusDirection.Next)}
    )
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.titleMedium
        )
        // Each edit, including an empty string when the field is cleared, first updates the local
        // text and is then passed on unchanged. The keyboard type only picks the keyboard and does
        // not filter the characters.
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it)
            },
            label = {
                Text(
                    text = label,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            },
            isError = supportingText != null,
            supportingText = {
                if (supportingText != null) {
                    // The same id also sets isError, so the error outline and its message always
                    // appear together.
                    Text(text = stringResource(supportingText))
                }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
    }
}
