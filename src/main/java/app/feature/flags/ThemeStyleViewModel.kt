/*
 * Exposes the user's theme mode to the UI as a StateFlow that starts at Automatic and takes each
 * value the preferences source emits.
 */
package app.feature.flags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.layout2.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import userpreferences.ThemeStyleSource

class ThemeStyleViewModel(private val getUserPreferencesThemeStyleUseCase: ThemeStyleSource) : ViewModel() {
    private val _themeStyle = MutableStateFlow(ThemeMode.Automatic)

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            getUserPreferencesThemeStyleUseCase.observeThemeStyle()
                .collect { _themeStyle.value = it }
        }
    }

    val themeStyle: StateFlow<ThemeMode> get() = _themeStyle

}
