/*
 * Pairs a drawable with whether it came from cache, and compares and hashes instances by both
 * values.
 */
package app.imaging

import android.graphics.drawable.Drawable

class DrawableResult(
    val drawable: Drawable,
    val fromCache: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult && drawable == other.drawable && fromCache == other.fromCache
    }

    override fun hashCode(): Int = drawable.hashCode() * 31 + fromCache.hashCode()
}
