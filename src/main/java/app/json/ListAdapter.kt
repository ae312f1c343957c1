/*
 * Moshi adapter for List and Collection types that decodes elements one by one. It drops elements
 * that are null or fail to parse and logs each failure rather than failing the whole list. For
 * example, [1, null, "x"] read as a list of Int gives [1].
 */
package app.json

import app.resources2.AppLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class ListAdapter<T>(
    private val elementAdapter: JsonAdapter<T>,
) : JsonAdapter<List<T>>() {

    override fun fromJson(reader: JsonReader): List<T> {
        val result = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) {
            if (reader.peek() != JsonReader.Token.NULL) {
                try {
                    // Parsing a peeked copy means a failure never leaves the reader inside the
                    // element; skipValue below then moves past it in every case.
                    reader.peekJson().use { peeked -> result += requireNotNull(elementAdapter.fromJson(peeked)) }
                } catch (e: Exception) {
                    AppLog.d(e, "Unable to parse the json to a list")
                }
            }
            reader.skipValue()
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: List<T>?) {
        throw UnsupportedOperationException()
    }

    companion object {
        val factory: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                val rawType = Types.getRawType(type)
                return when (rawType) {
                    List::class.java,
                    Collection::class.java -> {
                        val elementType = Types.collectionElementType(type, Collection::class.java)
                        // nullSafe makes a JSON null list decode to null.
                        ListAdapter<Any?>(moshi.adapter<Any?>(elementType)).nullSafe()
                    }
                    else -> null
                }
            }
        }
    }
}
