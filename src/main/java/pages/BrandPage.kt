/*
 * Render context for a page that carries an optional brand logo and label alongside its content
 * and metadata.
 */
package pages

import app.metadata.Metadata
import be.galtavia.client.entity.page.PageContent
import be.galtavia.client.entity.settings.Logo

data class BrandPage(
    override val content: PageContent,
    override val metadata: Metadata?,
    val brandLogo: Logo?,
    val brandLabel: String?,
) : ItemRenderContext
