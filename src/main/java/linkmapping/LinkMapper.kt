package linkmapping

import app.link.Link
import be.galtavia.client.entity.metadata.LinkApiResponse

object LinkMapper {
    /**
     * Maps the backend link to the app's link; the backend's Externe type is the app's Extern.
     */
    @JvmStatic
    fun toLink(apiResponse: LinkApiResponse): Link = Link(
        label = apiResponse.label,
        type = apiResponse.type?.let {
            if (it == LinkApiResponse.Type.Externe) Link.LinkType.Extern else Link.LinkType.valueOf(it.name)
        },
        slug = apiResponse.slug,
        id = apiResponse.id,
        url = apiResponse.url,
    )
}
