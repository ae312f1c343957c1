/*
 * Ignores its argument and returns null for every input.
 */
package app.injection2

object NullResultLambda: Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
