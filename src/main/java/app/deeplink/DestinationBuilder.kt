/*
 * Builds navigation route strings by substituting values into the placeholders of NavRoute
 * destination templates.
 */
package app.deeplink

import app.deeplink.NavRoute as Route

fun mandatoryFieldDialog(param: String? = null): String =
    Route.MandatoryFieldDialog.destination
        .let {
            // With no param, the {param} placeholder is left in the route unchanged.
            if (param != null) it.replace("{param}", param) else it
        }

fun webRoute(url: String): String =
    Route.Webview.destination.replace("{url}", url)

fun screenRoute(featureName: String): String =
    Route.Feature.destination.replace("{name}", featureName)

fun pageRoute(slug: String): String =
    Route.NestedPage.destination.replace("{slug}", slug)

fun archiveRoute(slug: String, label: String, id: Long?): String =
    Route.NestedArchive.destination
        .replace("{slug}", slug)
        .replace("{label}", label)
        .let { if (id != null) it.replace("{id}", id.toString()) else it }

fun articleRoute(id: Long): String =
    Route.ArticleDetails.destination.replace("{id}", id.toString())
