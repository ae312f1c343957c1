/*
 * Adapts an optional view callback to the plain function type that AndroidView's update expects.
 * When the callback is null, invoking it does nothing.
 */
package app.legacy

import androidx.fragment.app.FragmentContainerView

class ContainerViewCallback(
    private val callback: ((FragmentContainerView) -> Unit)?
) : (FragmentContainerView) -> Unit {
    override fun invoke(view: FragmentContainerView) {
        onViewCreated(view)
    }

    fun onViewCreated(view: FragmentContainerView) {
        callback?.invoke(view)
    }
}
