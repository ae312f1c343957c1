/*
 * Renders an overflow button that opens a dropdown listing the given top-bar actions, each with
 * its icon and label. A remembered expanded flag is set by the button and cleared by dismissal or
 * by choosing an item, and this flag alone controls whether the menu is shown.
 */
package app.dropdown

import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import topbar2.TopBarAction

@Composable
fun DropDownMenuTopBar(
    actions: List<TopBarAction> = emptyList()
) {
    // With no actions nothing is composed, so no overflow button appears.
    if (actions.isEmpty())
        return

    var expanded by remember { mutableStateOf(false) }
    IconButton(
        modifier = Modifier.size(32.dp),
        onClick = { expanded = true },
        content = DropDownMenuTopBarIconSingletons.lambda
    )
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false }
    ) {
        // Each item uses one string resource as both its label and its icon description, and it
        // clears the flag before running its action.
        actions.forEach { action ->
            DropdownMenuItem(
                text = { Text(stringResource(action.contentDescriptionRes)) },
                onClick = {
                    expanded = false
                    action.action()
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(action.icon.value),
                        contentDescription = stringResource(action.contentDescriptionRes)
                    )
                }
            )
        }
    }
}
