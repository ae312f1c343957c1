/*
 * Models the JSON for a live election-results widget. Each widget has an id, a position and a
 * type, plus an optional configuration. That configuration's live updates hold a refresh interval
 * and items, and each item has vote counts, a link and results per name.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonClass
import app.media2.MediaItem

@JsonClass(generateAdapter = true)
data class GetWidgetLiveResultElectionApiResponse(
	override val id: String,
	override val position: Int,
	override val type: String?,
	val configuration : Configuration?
) : MediaItem() {

	@JsonClass(generateAdapter = true)
	data class Configuration(
		val liveUpdates: LiveUpdates?
	)

	@JsonClass(generateAdapter = true)
	data class LiveUpdates(
		val refreshInterval: Int?,
		val items: List<Item?>?
	)

	/**
	 * Both vote counts are non-null Int, so an item without them cannot be built.
	 */
	@JsonClass(generateAdapter = true)
	data class Item(
			val id : String?,
			val title : String?,
			val parliamentType : String?,
			val voteCountActual : Int,
			val voteCountTotal : Int,
			val dateTime: String?,
			val link: Link?,
			val results : List<Result>?
	)

	@JsonClass(generateAdapter = true)
	data class Link(
			val label : String?,
			val type : String?,
			val value : String?,
	)

	@JsonClass(generateAdapter = true)
	data class Result(
			val name : String?,
			val color : String?,
			val result : Double?,
	)

}
