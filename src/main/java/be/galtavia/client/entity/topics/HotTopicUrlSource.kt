package be.galtavia.client.entity.topics

import com.squareup.moshi.Json
import hottopics.HotTopicSource

/** A hot topic that opens a url. */
data class HotTopicUrlSource(@Json(name = "value") val url: String) : HotTopicSource
