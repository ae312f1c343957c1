/*
 * Moshi adapter that converts OffsetDateTime to and from strings with one formatter, ISO offset
 * date-time by default; a null value is written as JSON null.
 */
package app.json

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

@SuppressLint("NewApi")
internal class OffsetDateTimeAdapter(
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME,
) : JsonAdapter<OffsetDateTime?>() {

    override fun fromJson(reader: JsonReader): OffsetDateTime? = OffsetDateTime.parse(reader.nextString(), formatter)
    override fun toJson(writer: JsonWriter, value: OffsetDateTime?) { writer.value(value?.format(formatter)) }

}
