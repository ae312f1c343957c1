/*
 * Wraps one Gson instance for both directions; a parse error is logged and returns null instead of
 * throwing.
 */
package util

import com.google.gson.Gson
import java.lang.reflect.Type

class JsonParser {
    val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Type): T? {
        return try {
            gson.fromJson<T>(json, clazz)
        } catch (e: Exception) {
            AppLogger.logError(e)
            null
        }
    }

    fun <T> toJson(obj: T): String {
        return gson.toJson(obj)
    }
}
