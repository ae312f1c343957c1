/*
 * Describes a Gson-parsed response holding a "data" list of items, each with a numeric id, a type
 * from a fixed set of four values, and optional label and slug.
 */
package dossier

import com.google.gson.annotations.SerializedName

data class DossierResponse(
    @SerializedName("data")
    val data: List<DossierItem>
) {
    class DossierItem(
        @SerializedName("id")
        val id: Long,
        @SerializedName("type")
        val type: DossierType2,
        @SerializedName("label")
        val label: String?,
        @SerializedName("slug")
        val slug: String?
    ) {
        enum class DossierType2 {
            @SerializedName("STANDARD")
            Standard,

            @SerializedName("BRAND")
            Brand,

            @SerializedName("PROGRAM")
            Program,

            @SerializedName("TOPIC")
            Toptic
        }
    }
}
