/*
 * Serializes any object to JSON with a new Gson instance per call: toJson wraps failures in
 * JsonSerializationException, while toJsonOrNull logs a warning and returns null.
 */
package extensions

import com.google.gson.Gson
import app.resources2.AppLog

inline fun Any.toJson(): String {
    return try {
        Gson().toJson(this)!!
    } catch (e: Exception) {
        throw JsonSerializationException("Unable to serialize ${this::class.java} to Json", e)
    }
}

inline fun Any.toJsonOrNull(): String? {
    return try {
        Gson().toJson(this)
    } catch (e: Exception) {
        AppLog.w(e) { "Unable to serialize ${this::class.java} to Json" }
        null
    }
}
