/*
 * A callable object whose invocation does nothing. It serves as ErrorView's default retry handler.
 */
package app.error

class NoOpAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {}
}
