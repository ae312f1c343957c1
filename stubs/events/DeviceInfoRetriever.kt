// Stand-in for the 1plusX audience SDK's device information source.
package events

import android.content.Context

class DeviceInfoRetriever(private val context: Context)
