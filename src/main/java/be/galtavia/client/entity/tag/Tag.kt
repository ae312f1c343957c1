package be.galtavia.client.entity.tag

/**
 * A tag of articles; a tag known only from a link has no label yet.
 */
data class Tag(
    val slug: String,
    val label: String?,
)
