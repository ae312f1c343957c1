package profile.mandatory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mandatoryfields.MandatoryFieldsScreenUiState

/**
 * lambda-1 and lambda-2 render identical content, both with a default
 * MandatoryFieldsScreenUiState.
 */
object MandatoryFieldsComposables {
    // Screen rendered with the default UI state
    var `lambda-1`: @Composable () -> Unit = {
        mandatoryFieldsContent(MandatoryFieldsScreenUiState())
    }

    // Screen rendered with the default UI state
    var `lambda-2`: @Composable () -> Unit = {
        mandatoryFieldsContent(MandatoryFieldsScreenUiState())
    }

    // Content of the validate button
    var `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.profile_validate_button))
    }
}
