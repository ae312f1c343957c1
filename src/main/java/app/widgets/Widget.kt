/*
 * Base for widget variants: id and position are required, while type may be null.
 */
package app.widgets

abstract class Widget {
    abstract val id: String
    abstract val position: Int
    abstract val type: String?
}
