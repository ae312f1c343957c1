package extensions

import app.link.Link

/**
 * Drops the current (last) link of the history and returns the one before it, which is now the
 * last; null when nothing is left.
 */
val MutableList<Link>.lastLink: Link?
    get() {
        removeLastOrNull()
        return lastOrNull()
    }
