/*
 * Empty tooltip-click handler used as a default, so taps do nothing.
 */
package app.ui.title

internal object NoOpTooltipClickAction : () -> Unit {
    override fun invoke() {}
}
