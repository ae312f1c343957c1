/*
 * Copies the page, placing the badge count into each search widget's errorMessageId and leaving
 * all other widgets unchanged.
 */
package ui.modifiers

import app.search.PageViewData

fun PageViewData.withBadgeCount(badgeCount: Int?): PageViewData =
    copy(widgetList = widgetList.map { widget ->
        when (widget) {
            is PageViewData.Widget.SearchWidget -> widget.copy(errorMessageId = badgeCount)
            else -> widget
        }
    })
