/*
 * A zero-argument callback whose call returns Unit and changes nothing.
 */
package settings.ui

private object NoOpVoidAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
