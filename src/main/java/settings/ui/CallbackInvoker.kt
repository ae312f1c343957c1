/*
 * Binds a theme mode to a callback, so calling this with no arguments passes that mode to
 * onSelect.
 */
package settings.ui

import app.layout2.ThemeMode

private class CallbackInvoker(
    private val onSelect: (ThemeMode) -> Unit,
    private val mode: ThemeMode
) : () -> Unit {
    override fun invoke() {
        onSelect(mode)
    }
}
