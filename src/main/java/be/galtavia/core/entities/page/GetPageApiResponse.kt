/*
 * Pairs a page's metadata with its content, both non-null.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPageApiResponse(
    val meta: GetPageMetaApiResponse,
    val data: GetPageContentApiResponse,
)
