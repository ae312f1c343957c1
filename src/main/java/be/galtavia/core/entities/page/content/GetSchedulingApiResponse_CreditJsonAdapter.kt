/*
 * Converts one credit entry between JSON and GetSchedulingApiResponse.Credit using Moshi, the kind
 * of element adapter the scheduling adapter's List<Credit> needs. All three keys are required. A
 * present null throws during the loop, an absent key throws when the Credit is built, and unknown
 * keys are skipped.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSchedulingApiResponse_CreditJsonAdapter(moshi: Moshi) : JsonAdapter<GetSchedulingApiResponse.Credit>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fullName", "role", "character")

    /**
     * Serves both fullName and character, which are index 0 and index 2 in options.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "fullName")

    /**
     * Decodes the nested role object into Credit.Role.
     */
    private val roleAdapter: JsonAdapter<GetSchedulingApiResponse.Credit.Role> = moshi.adapter<GetSchedulingApiResponse.Credit.Role>(GetSchedulingApiResponse.Credit.Role::class.java, emptySet(), "role")

    override fun fromJson(reader: JsonReader): GetSchedulingApiResponse.Credit {
        var fullName: String? = null
        var role: GetSchedulingApiResponse.Credit.Role? = null
        var character: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fullName = stringAdapter.fromJson(reader)
                    if (fullName == null) {
                        throw Util.unexpectedNull("fullName", "fullName", reader)
                    }
                }
                // role must be an object the role adapter accepts; a JSON null here is rejected
                // just as for the strings.
                1 -> {
                    role = roleAdapter.fromJson(reader)
                    if (role == null) {
                        throw Util.unexpectedNull("role", "role", reader)
                    }
                }
                2 -> {
                    character = stringAdapter.fromJson(reader)
                    if (character == null) {
                        throw Util.unexpectedNull("character", "character", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"fullName":"x","role":{...}} with character absent, fullName and role pass and
        // missingProperty names character.
        return GetSchedulingApiResponse.Credit(
            fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            character = character ?: throw Util.missingProperty("character", "character", reader)
        )
    }

    /**
     * Writes fullName, role and character in that order; a null Credit throws instead of writing
     * null.
     */
    override fun toJson(writer: JsonWriter, value: GetSchedulingApiResponse.Credit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fullName")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("role")
        roleAdapter.toJson(writer, value.role)
        writer.name("character")
        stringAdapter.toJson(writer, value.character)
        writer.endObject()
    }

    /**
     * 53 is 21 for the prefix plus 31 for the type name plus 1.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetSchedulingApiResponse.Credit").append(')')
    }
}
