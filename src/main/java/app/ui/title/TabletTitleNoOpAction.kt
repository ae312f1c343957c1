/*
 * Empty title-click handler, the tablet layout's default when callers pass none.
 */
package app.ui.title

internal object TabletTitleNoOpAction : () -> Unit {
    override fun invoke() {}
}
