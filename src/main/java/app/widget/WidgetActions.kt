package app.widget

import app.link.Link

/**
 * Called with the link a widget item was clicked for.
 */
typealias OnLinkClick = (Link) -> Unit

/**
 * Called with the position of the clicked entry.
 */
typealias PositionAction = (Int) -> Unit

/**
 * Called with no argument, for a click that carries nothing.
 */
typealias EmptyAction = () -> Unit
