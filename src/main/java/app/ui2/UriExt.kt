/*
 * Appends raw query text to a URI and compares URIs by their parts.
 */
package app.ui2

import android.net.Uri

fun Uri.appendQuery(queryString: String): Uri {
    if (queryString.isEmpty()) return this
    // The text is taken as already encoded and joined with '&', e.g. ?a=1 plus b=2 gives ?a=1&b=2.
    return buildUpon()
        .encodedQuery(
            if (encodedQuery.isNullOrEmpty()) queryString
            else "$encodedQuery&$queryString"
        )
        .build()
}

// Compares scheme, host and path, ignoring trailing slashes of the paths
fun Uri.isSameLocation(other: Uri): Boolean {
    return scheme == other.scheme
            && host == other.host
            && path?.trimEnd('/') == other.path?.trimEnd('/')
}

/**
 * False when this URI has no host.
 */
fun Uri.hasHost(other: String): Boolean = host?.equals(other) == true

fun Uri.hasPathSegment(segment: String): Boolean = pathSegments.contains(segment)
