// Stand-in for the 1plusX audience SDK's application state utilities: calls listeners when the process starts.
package appstate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import lifecycle.Lifecycle

class ApplicationStateUtilsImpl(owner: LifecycleOwner) : ApplicationStateUtils {
    private val listeners = mutableListOf<Lifecycle.Listener>()

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = listeners.forEach { it.onStart() }
        })
    }

    override fun addListener(listener: Lifecycle.Listener) { listeners.add(listener) }
}
