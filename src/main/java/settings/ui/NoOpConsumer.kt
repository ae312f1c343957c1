/*
 * Takes a theme mode, ignores it and returns Unit with no effect.
 */
package settings.ui

import app.layout2.ThemeMode

private object NoOpConsumer : (ThemeMode) -> Unit {
    override fun invoke(p1: ThemeMode) = Unit
}
