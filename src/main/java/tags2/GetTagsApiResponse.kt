package tags2

import com.google.gson.annotations.SerializedName

/**
 * Each @SerializedName key repeats its property name, so renaming a property leaves the key unchanged.
 */
data class GetTagsApiResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("slug") val slug: String,
    @SerializedName("label") val label: String,
)
