/*
 * Moshi adapters that unwrap a JSON object and decode only the value stored under one key, handing
 * that value to the next adapter in the chain. The factory applies when a type carries Enveloped
 * and takes the key from the annotation; forClassAndKey applies to any type assignable to a given
 * class, with a fixed key. Writing is unsupported.
 */
package app.json

import be.galtavia.client.service.response.Enveloped
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class EnvelopedAdapter<T>(
    key: String,
    private val valueAdapter: JsonAdapter<T>,
) : JsonAdapter<T>() {

    private val options = JsonReader.Options.of(key)

    /**
     * Returns null when the key is absent; if the key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): T? {
        var value: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = valueAdapter.fromJson(reader)
                else -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        throw UnsupportedOperationException()
    }

    internal companion object {
        val factory: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // Returns null, leaving the type to other factories, unless Enveloped is present;
                // the remaining annotations choose the delegate.
                val delegateAnnotations = Types.nextAnnotations(annotations, Enveloped::class.java) ?: return null
                val delegateAdapter = moshi.nextAdapter<Any?>(this, type, delegateAnnotations)
                val annotation = annotations.first { it is Enveloped } as Enveloped
                return EnvelopedAdapter<Any?>(annotation.key, delegateAdapter)
            }
        }

        fun forClassAndKey(
            clazz: Class<*>,
            key: String,
        ): JsonAdapter.Factory = ClassMatchingFactory(clazz, key)
    }
}

private class ClassMatchingFactory(
    private val clazz: Class<*>,
    private val key: String,
) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (!clazz.isAssignableFrom(Types.getRawType(type))) return null
        val delegateAdapter = moshi.nextAdapter<Any?>(this, type, annotations)
        return EnvelopedAdapter<Any?>(key, delegateAdapter)
    }
}
