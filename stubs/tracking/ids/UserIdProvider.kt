// Stand-in for the 1plusX audience SDK's tracking id source type (one type for UserIdProvider and TrackingIdSource).
package tracking.ids

interface UserIdProvider {
    val callbacks: MutableSet<(trackingId: String?, error: Throwable?) -> Unit>
    var loginData: String?
    var isAdTrackingEnabled: Boolean
    var aaid: String?
    var trackingIds: List<String>
    var isFetched: Boolean
    fun login(account: String, idSpace: String)
    fun logout()
    fun fetchAaid(callback: (trackingId: String?, error: Throwable?) -> Unit)
}
