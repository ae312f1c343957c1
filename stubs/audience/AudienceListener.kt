// Stand-in for the 1plusX audience SDK's audience listener.
package audience

interface AudienceListener {
    fun onSuccess(map: Map<String, Any>?)
    fun onError(throwable: Throwable)
}
