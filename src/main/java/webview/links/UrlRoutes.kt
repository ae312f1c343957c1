/*
 * Turns webview action strings into deep-link routes, each route carrying the raw action string,
 * with unknown actions giving null; also builds webview URLs from path segments.
 */
package webview.links

import android.net.Uri
import app.navigation.DeepLinkRoute

/**
 * For example, segments ["a", "b"] and a Uri whose last path segment is "x" produce this base
 * followed by "/a/b/x".
 */
private const val WEBVIEW_BASE = "https://www.broadcaster.example/webview/android"

fun String.parseAction(): DeepLinkRoute? =
    when (this) {
        "open-iframe" -> DeepLinkRoute.HideStatusBar(this)
        "redirect" -> DeepLinkRoute.Redirect(this)
        "login" -> DeepLinkRoute.Back(this)
        "close-iframe" -> DeepLinkRoute.ShowStatusBar(this)
        "open-2024-notifications-config-modal-android" -> DeepLinkRoute.Navigate(this)
        else -> null
    }

// Each segment becomes a "/segment" path part, followed by this Uri's last path segment.
fun Uri.buildUrl(segments: List<String>): String =
    "$WEBVIEW_BASE${segments.joinToString(separator = "") { prefix -> "/$prefix" }}/$lastPathSegment"
