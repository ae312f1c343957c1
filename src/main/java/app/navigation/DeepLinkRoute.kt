/*
 * Route types for custom-scheme deep links; each one wraps the link host and differs from the
 * others only by its class.
 */
package app.navigation

sealed class DeepLinkRoute(val host: String) {

    class Navigate(host: String) : DeepLinkRoute(host)

    class Back(host: String) : DeepLinkRoute(host)

    class Redirect(host: String) : DeepLinkRoute(host)

    class HideStatusBar(host: String) : DeepLinkRoute(host)

    class ShowStatusBar(host: String) : DeepLinkRoute(host)
}
