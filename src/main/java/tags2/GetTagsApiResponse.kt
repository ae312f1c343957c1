package tags2

import jt.c_2

/**
 * Each c_2 key repeats its property name, so renaming a property leaves the key unchanged.
 */
data class GetTagsApiResponse(
    @c_2("id") val id: Long,
    @c_2("slug") val slug: String,
    @c_2("label") val label: String,
)
