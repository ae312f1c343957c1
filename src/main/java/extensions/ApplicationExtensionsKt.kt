/*
 * Tests the FLAG_DEBUGGABLE bit of the running application's ApplicationInfo flags.
 */
package extensions

import android.app.Application
import android.content.pm.ApplicationInfo

val Application.isDebuggable: Boolean
    inline get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
