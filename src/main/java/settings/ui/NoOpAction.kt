/*
 * A zero-argument callback that returns Unit and has no effect.
 */
package settings.ui

private object NoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
