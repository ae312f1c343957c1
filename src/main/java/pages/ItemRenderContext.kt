package pages

import app.metadata.Metadata
import be.galtavia.client.entity.page.PageContent

/**
 * A loaded page as the widgets are rendered from it: its content and optional metadata.
 */
interface ItemRenderContext {
    val content: PageContent
    val metadata: Metadata?
}
