package pages

import app.metadata.Metadata2
import be.galtavia.client.entity.page.PageContent

/**
 * Render context holding only page content and optional metadata.
 */
data class SimplePage(
    override val content: PageContent,
    override val metadata: Metadata2?,
) : ItemRenderContext
