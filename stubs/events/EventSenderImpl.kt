// Stand-in for the 1plusX audience SDK's event sender: nothing goes to the network, sent events are kept in `sent`.
package events

import com.google.gson.Gson
import okhttp3.OkHttpClient

class EventSenderImpl(private val okHttpClient: OkHttpClient, private val gson: Gson) : EventSender {
    val sent = java.util.Collections.synchronizedList(mutableListOf<AnalyticsEvent>())

    override fun send(event: AnalyticsEvent) { sent.add(event) }
}
