// Stand-in for the 1plusX audience SDK's first-party id source: one random id per install.
package app.fpid

import android.content.Context
import java.util.UUID

object FpidProvider {
    fun getFpid(context: Context): String {
        val prefs = context.getSharedPreferences("ope_fpid", Context.MODE_PRIVATE)
        return prefs.getString("fpid", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("fpid", it).apply() }
    }
}
