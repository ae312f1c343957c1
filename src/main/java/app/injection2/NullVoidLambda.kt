/*
 * Returns null for any argument, just as NullResultLambda does.
 */
package app.injection2

object NullVoidLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
