/*
 * Maps each tag API response to a Tag built from its slug and label, keeping list order.
 */
package tag

import be.galtavia.client.entity.tag.Tag
import tags2.GetTagsApiResponse

fun List<GetTagsApiResponse>.toTags(): List<Tag> =
    map { Tag(it.slug, it.label) }
