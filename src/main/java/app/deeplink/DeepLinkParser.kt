/*
 * Turns deep-link URIs into app targets: a radio-live bottom-bar link, or an article id read from
 * the path directly or from an app-links URI's target_url query.
 */
package app.deeplink

import android.net.Uri
import app.link.Link
import app.ui2.hasHost
import app.ui2.hasPathSegment

class DeepLinkParser {

    fun parseRadioLive(uri: Uri): Link? {
        return if (uri.hasPathSegment("radio-en-direct")) {
            Link("Radio en direct", Link.LinkType.BottomBarRadio, "radiolive")
        } else {
            null
        }
    }

    fun parseArticleId(uri: Uri): Long? {
        val segments = uri.pathSegments
        if (uri.hasPathSegment("article")) {
            // The id is the path segment after "article" up to its first hyphen, e.g. "123-title" gives
            // 123; a non-numeric prefix gives null.
            val index = segments.indexOf("article")
            // indexOf gives -1 when no segment equals "article" exactly; that case returns null.
            if (index < 0) return null
            return segments.getOrNull(index + 1)?.substringBefore('-')?.toLongOrNull()
        }
        return null
    }

    fun parseAppLinkArticleId(uri: Uri): Long? {
        if (uri.hasHost("applinks")) {
            // The target_url value is parsed as a full URI and passed to parseArticleId, so a
            // target ending in article/42-x yields 42; a missing parameter yields null.
            val uriToParse = uri.getQueryParameter("target_url")?.let { Uri.parse(it) }
            if (uriToParse != null) {
                return parseArticleId(uriToParse)
            }
        }
        return null
    }

    companion object
}
