// Stand-in for the 1plusX audience SDK's application state utilities.
package appstate

import lifecycle.Lifecycle

interface ApplicationStateUtils {
    fun addListener(listener: Lifecycle.Listener)
}
