package app.widgets

/**
 * Sealed, so a `when` over Widget is exhaustive over the subclasses declared here.
 */
sealed class Widget {
    abstract val id: String
    abstract val position: Int
    abstract val type: String?
}
