/*
 * Shows a scrollable form that asks the user to fill in missing profile fields and offers save,
 * sign-out and account-deletion actions. mandatoryFieldsScreen gets a MandatoryFieldsViewModel
 * from Hilt, then passes its state and handler methods to mandatoryFieldsContent. That composable
 * reads MandatoryFieldsScreenUiState to decide which inputs appear. Every edit and button press
 * goes back through the passed lambdas, so state flows down and events flow up. The private
 * helpers each draw one piece of the form and keep no state of their own. The state's messageId is
 * shown as inline error text, and it is also resolved and reported to onMessage whenever no dialog
 * is showing.
 */
package profile.mandatory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.birthdate.BirthDateField
import profile.Gender
import db.genderField
import app.layout2.ImageResource
import app.profile.mandatoryfields.MandatoryFieldsViewModel
import app.textfield.TextFieldWithDescription
import mandatoryfields.MandatoryFieldsScreenUiState
import ui.modifiers.dialogModifier

/**
 * Stacks the warning icon above the upper-cased title, centered horizontally with 16dp between
 * them.
 */
@Composable
private fun titleView() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 72dp corner radius is more than half the 64dp height, so Compose clamps it and the
        // background gets fully rounded ends. ContentScale.Inside only shrinks the icon to fit and
        // never scales it up.
        Image(
            painterResource(ImageResource.ExclamationCircleIcon.value),
            contentDescription = null,
            modifier = Modifier
                .height(64.dp)
                .background(
                    MaterialTheme.colorScheme.primaryContainer,
                    shape = RoundedCornerShape(72.dp)
                ),
            contentScale = ContentScale.Inside
        )
        // Kotlin's uppercase() is locale-invariant, so the title is upper-cased the same way
        // whatever the device language is.
        Text(
            text = stringResource(ProfileStrings.profile_mandatory_field_title).uppercase(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

@Composable
private fun descriptionView() {
    Text(
        text = stringResource(ProfileStrings.profile_mandatory_field_description).uppercase(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Hands the state's per-part birth-date error ids and the three change callbacks to
 * BirthDateField. The combined birthDateErrorMessageId goes into yearSupportingText, so it appears
 * under the year part.
 */
@Composable
private fun birthDateView(
    state: MandatoryFieldsScreenUiState,
    onBirthDayChanged: (String) -> Unit,
    onBirthMonthChanged: (String) -> Unit,
    onBirthYearChanged: (String) -> Unit,
) {
    BirthDateField(
        day = state.birthDayErrorMessageId,
        month = state.birthMonthErrorMessageId,
        year = state.birthYearErrorMessageId,
        yearSupportingText = state.birthDateErrorMessageId,
        onDayChange = onBirthDayChanged,
        onMonthChange = onBirthMonthChanged,
        onYearChange = onBirthYearChanged
    )
}

/**
 * Shared by signOutButton and deleteAccountButton, which differ only in the string id and callback
 * they pass in.
 */
@Composable
private fun clickableText(
    textId: Int,
    onPress: () -> Unit,
) {
    TextButton(
        onClick = onPress
    ) {
        Text(
            stringResource(textId).uppercase()
        )
    }
}

@Composable
private fun countryTextField(
    state: MandatoryFieldsScreenUiState,
    onCountryChanged: (String) -> Unit,
) {
    TextFieldWithDescription(
        labelRes = ProfileStrings.profile_country_title,
        optionalRes = ProfileStrings.profile_country_description,
        onValueChanged = onCountryChanged
    )
}

@Composable
private fun deleteAccountButton(
    textId: Int,
    onPress: () -> Unit,
) {
    clickableText(textId, onPress)
}

/**
 * Emits nothing when textId is null. No empty Text is added to the parent Column, so no extra 16dp
 * gap appears.
 */
@Composable
private fun errorMessageText(
    textId: Int?,
) {
    if (textId != null) {
        Text(
            text = stringResource(textId),
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
private fun firstNameTextField(
    state: MandatoryFieldsScreenUiState,
    onFirstNameChanged: (String) -> Unit,
) {
    TextFieldWithDescription(
        labelRes = ProfileStrings.profile_first_name_title,
        onValueChanged = onFirstNameChanged
    )
}

/**
 * Lists the labels of every Gender entry in declaration order. When state.gender is null,
 * Unspecified is shown as selected. onGenderChanged receives the chosen label string, not the enum
 * value.
 */
@Composable
private fun genderView(
    state: MandatoryFieldsScreenUiState,
    onGenderChanged: (String) -> Unit,
) {
    genderField(
        values = Gender.entries.map { it.label },
        selected = (state.gender?.label ?: Gender.Unspecified.label),
        setSelected = onGenderChanged
    )
}

@Composable
private fun lastNameTextField(
    state: MandatoryFieldsScreenUiState,
    onLastNameChanged: (String) -> Unit,
) {
    TextFieldWithDescription(
        labelRes = ProfileStrings.profile_last_name_title,
        onValueChanged = onLastNameChanged
    )
}

/**
 * Opens a numeric keyboard, and shows the zip-code description string beside the label.
 */
@Composable
private fun zipCodeTextField(
    state: MandatoryFieldsScreenUiState,
    onZipCodeChanged: (String) -> Unit,
) {
    TextFieldWithDescription(
        labelRes = ProfileStrings.profile_zip_code_title,
        optionalRes = ProfileStrings.profile_zip_code_description,
        keyboardType = KeyboardType.Number,
        onValueChanged = onZipCodeChanged
    )
}

/**
 * Fills the row width and uses the primary color for the container in both the enabled and
 * disabled states.
 */
@Composable
private fun saveButton(
    onSavePress: () -> Unit,
) {
    Button(
        colors = ButtonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = MaterialTheme.colorScheme.primary,
            disabledContentColor = MaterialTheme.colorScheme.primary
        ),
        onClick = onSavePress,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(stringResource(ProfileStrings.profile_validate_button).uppercase())
    }
}

@Composable
private fun signOutButton(
    textId: Int,
    onPress: () -> Unit,
) {
    clickableText(textId, onPress)
}

/**
 * Holds no state and only reads the given state. Every callback defaults to a no-op, so the form
 * can be composed without a view model.
 */
@Composable
fun mandatoryFieldsContent(
    state: MandatoryFieldsScreenUiState,
    onMessage: ((String?) -> Unit)? = null,
    onFirstNameChanged: (String) -> Unit = {},
    onLastNameChanged: (String) -> Unit = {},
    onBirthDayChanged: (String) -> Unit = {},
    onBirthMonthChanged: (String) -> Unit = {},
    onBirthYearChanged: (String) -> Unit = {},
    onGenderChanged: (String) -> Unit = {},
    onZipCodeChanged: (String) -> Unit = {},
    onCountryChanged: (String) -> Unit = {},
    onSavePress: () -> Unit = {},
    onLogOutPress: () -> Unit = {},
    onDeleteAccountPress: () -> Unit = {},
) {
    // Reports the current message to the caller unless a dialog is shown
    if (!state.showDialog) {
        // This runs during composition, not in an effect, so onMessage fires on every
        // recomposition while no dialog is showing. It receives null when messageId is null, so
        // callers must accept repeated and null calls.
        onMessage?.let { it(state.messageId?.let { stringResource(it) }) }
    }
    Surface(
        modifier = Modifier
            .dialogModifier(MaterialTheme.colorScheme.background),
        color = MaterialTheme.colorScheme.background
    ) {
        // Pins the column to the top center of the surface.
        Box(contentAlignment = Alignment.TopCenter) {
            // verticalScroll with rememberScrollState keeps the scroll position across
            // recompositions, so long forms stay reachable on small screens.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                titleView()
                descriptionView()
                // Each text field appears when its must-be-completed flag is set or when a value
                // already exists. For example, a non-null lastName with the flag false still shows
                // the last-name field.
                if (state.isFirstNameMustBeCompleted || state.firstName != null) {
                    firstNameTextField(state, onFirstNameChanged)
                }
                if (state.isLastNameMustBeCompleted || state.lastName != null) {
                    lastNameTextField(state, onLastNameChanged)
                }
                // Birth date stays visible while birthDateErrorMessageId is non-null, even if it
                // is no longer flagged as required.
                if (state.isBirthDateMustBeCompleted || state.birthDateErrorMessageId != null) {
                    birthDateView(state, onBirthDayChanged, onBirthMonthChanged, onBirthYearChanged)
                }
                // Gender has no value check, so only its flag controls whether it is shown.
                if (state.isGenderMustBeCompleted) {
                    genderView(state, onGenderChanged)
                }
                if (state.isZipCodeMustBeCompleted || state.zipCode != null) {
                    zipCodeTextField(state, onZipCodeChanged)
                }
                if (state.isCountryMustBeCompleted || state.country != null) {
                    countryTextField(state, onCountryChanged)
                }
                saveButton(onSavePress)
                // Puts the same messageId that may go to onMessage inline under the save button.
                errorMessageText(state.messageId)
                signOutButton(ProfileStrings.profile_sign_out, onLogOutPress)
                deleteAccountButton(ProfileStrings.profile_delete_account, onDeleteAccountPress)
            }
        }
    }
}

/**
 * Entry point that connects the view model to the stateless content. hiltViewModel() supplies the
 * default, scoped to the current navigation destination or owner.
 */
@Composable
fun mandatoryFieldsScreen(
    viewModel: MandatoryFieldsViewModel = hiltViewModel(),
    onMessage: ((String?) -> Unit)? = null
) {
    // The method references are bound to this viewModel instance. viewModel.state is read here, so
    // composition tracks changes to it when it is Compose-observable state.
    mandatoryFieldsContent(
        state = viewModel.state,
        onMessage = onMessage,
        onFirstNameChanged = viewModel::onFirstNameChanged,
        onLastNameChanged = viewModel::onLastNameChanged,
        onBirthDayChanged = viewModel::onBirthDayChanged,
        onBirthMonthChanged = viewModel::onBirthMonthChanged,
        onBirthYearChanged = viewModel::onBirthYearChanged,
        onGenderChanged = viewModel::onGenderChanged,
        onZipCodeChanged = viewModel::onZipCodeChanged,
        onCountryChanged = viewModel::onCountryChanged,
        onSavePress = viewModel::onSavePress,
        onLogOutPress = viewModel::onLogOutPress,
        onDeleteAccountPress = viewModel::onDeleteAccountPress,
    )
}
