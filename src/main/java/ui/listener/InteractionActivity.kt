/*
 * Activity that keeps a list of SessionListener objects and calls onSessionEnded on each of them,
 * in registration order, whenever Android reports a user interaction.
 */
package ui.listener

import androidx.appcompat.app.AppCompatActivity
import app.navigation3.ListenerRegistry
import app.navigation3.SessionListener

open class InteractionActivity(contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId), ListenerRegistry {
    private val listeners = mutableListOf<SessionListener>()

    constructor() : this(0)

    override fun addListener(listener: SessionListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: SessionListener) {
        // remove drops only the first matching entry, so a listener added twice stays registered
        // once.
        listeners.remove(listener)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        listeners.forEach {
            it.onSessionEnded()
        }
    }
}
