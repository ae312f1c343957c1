package app.dropdown

import androidx.compose.foundation.layout.f_2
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
import androidx.compose.ui.e_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import j3.h_2
import topbar2.TopBarAction

@Composable
fun DropDownMenuTopBar(
    actions: List<TopBarAction> = emptyList()
) {
    // With no actions nothing is drawn, not even the trigger button.
    if (actions.isEmpty())
        return

    // Survives recomposition; the button sets it true and dismissal sets it false.
    var expanded by remember { mutableStateOf(false) }
    IconButton(
        modifier = f_2.p(e_2.a_7, h_2.k(32)),
        onClick = { expanded = true },
        content = DropDownMenuTopBarIconSingletons.lambda
    )
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false }
    ) {
        // Each item uses one string resource as both its visible label and its icon's content
        // description.
        actions.forEach { action ->
            DropdownMenuItem(
                text = { Text(stringResource(action.contentDescriptionRes)) },
                onClick = action.action,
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
