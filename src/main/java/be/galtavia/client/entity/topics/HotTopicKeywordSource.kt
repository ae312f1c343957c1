package be.galtavia.client.entity.topics

import hottopics.HotTopicSource

/** A hot topic that opens a keyword (a page by id). */
data class HotTopicKeywordSource(val id: Long) : HotTopicSource
