/*
 * Suspends to fetch an item's Metadata by id; failures carry only Unit.
 */
package metadata

import app.metadata.Metadata
import app.resources2.Result

interface ApiSource {
    suspend fun fetchItem(itemId: String): Result<Metadata, Unit>
}
