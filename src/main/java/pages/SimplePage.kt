/*
 * Render context that holds only page content and optional metadata, with no branding.
 */
package pages

import app.metadata.Metadata
import be.galtavia.client.entity.page.PageContent

data class SimplePage(
    override val content: PageContent,
    override val metadata: Metadata?,
) : ItemRenderContext
