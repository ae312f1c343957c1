package tracker

/**
 * Where the app's analytics events go: a name and its values.
 */
interface EventRepository {
    suspend fun logEvent(eventName: String, eventValues: Map<String, Any?>)
}
