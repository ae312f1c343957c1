/*
 * Turns an event's param map into a Bundle and passes it, with the event name, to the wrapped
 * tracker. Integer types widen to Long, Float widens to Double, and any other non-null value is
 * stored as its toString text.
 */
package analytics3

import android.os.Bundle

/**
 * Forwards events to an [app.telemetry.AnalyticsTracker], packing the params into a [Bundle].
 */
public class BundleEventTracker(
    private val baseTracker: app.telemetry.AnalyticsTracker,
) : AnalyticsTracker {

    override fun track(name: String, params: Map<String, Any?>) {
        val bundle = Bundle(params.size)

        params.forEach { (key, value) ->
            when (value) {
                // A null value still keeps its key, stored as a null String.
                null -> bundle.putString(key, null)
                is Byte -> bundle.putLong(key, value.toLong())
                is Short -> bundle.putLong(key, value.toLong())
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        baseTracker.logEvent(name, bundle)
    }
}
