/*
 * Shows a required gender question: a title with an asterisk, a description, and a horizontal row
 * of radio buttons, one for each string in values. genderField keeps its own copy of the selection
 * so that a tap highlights at once, and it passes each pick to the caller through setSelected.
 * genderFieldRadio draws one labelled button and reports its own text when clicked.
 */
package db

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.HorizontalSpacer
import app.layout2.StringResources

@Composable
fun genderField(
    modifier: Modifier = Modifier,
    values: List<String>,
    selected: String,
    setSelected: (String) -> Unit,
) {

    // The remember call has no key, so this state takes its value from selected only on first
    // composition. A later change to selected from the caller does not reset it.
    var current by remember { mutableStateOf(selected) }



    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        ) {

        Row {


            Text(
                text = stringResource(StringResources.gender_title),
                style = MaterialTheme.typography.titleMedium
            )

            HorizontalSpacer(4.dp)

            Text(
                text = "*",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )


        }

        Text(
            text = stringResource(StringResources.gender_description),
            style = MaterialTheme.typography.bodyMedium
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {

            // A button shows as selected only when its value equals current exactly. If selected
            // matches none of values, no button is highlighted, and duplicate strings would all
            // light up together.
            for (value in values) {

                genderFieldRadio(
                    text = value,
                    selected = value == current,
                    onClick = {
                        current = it
                        setSelected(it)
                    }
                )

            }

        }

    }
}

@Composable
fun genderFieldRadio(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: (String) -> Unit
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        RadioButton(selected = selected,
            onClick = { onClick(text) },
            modifier = modifier.size(20.dp),
            enabled = true,
            colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.primary)
        )

        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge
        )

    }
}
