/*
 * Holds a program and its categories, which default to empty; a category counts as main only when
 * its JSON main key is true.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Program(
    val id: Long,
    val categories: List<Category> = emptyList(),
) {
    @JsonClass(generateAdapter = true)
    data class Category(
        val id: Long,
        val label: String? = null,
        @Json(name = "main") val isMain: Boolean = false,
    ) {
        /**
         * Prints the label, or an empty string when it is null.
         */
        override fun toString(): String {
            return this.label ?: ""
        }
    }
}
