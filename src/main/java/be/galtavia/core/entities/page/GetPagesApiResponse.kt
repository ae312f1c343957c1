/*
 * Pairs a page meta block with a list of page contents; both are required.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPagesApiResponse(
	val meta: GetPageMetaApiResponse,
	val data: List<GetPageContentApiResponse>,
)
