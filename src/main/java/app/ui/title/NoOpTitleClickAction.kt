/*
 * Empty title-click handler used as a default, so clicks do nothing.
 */
package app.ui.title

internal object NoOpTitleClickAction : () -> Unit {
    override fun invoke() {}
}
