// Stand-in for the 1plusX audience SDK's app lifecycle listener type.
package lifecycle

object Lifecycle {
    interface Listener {
        fun onStart()
    }
}
