package be.galtavia.client.entity.topics

import hottopics.HotTopicSource

/** A hot topic that opens a folder (a page by id). */
data class HotTopicFolderSource(val id: Long, val slug: String?) : HotTopicSource
