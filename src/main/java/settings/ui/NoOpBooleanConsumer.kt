/*
 * Takes a boolean, ignores it and returns Unit with no effect.
 */
package settings.ui

private object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
