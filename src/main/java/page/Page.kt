package page

/**
 * The kind of resource a pages query is made for; its slug is sent as the site of the query.
 */
class Page private constructor(val slug: String) {
    companion object {
        @JvmStatic
        fun dossier() = Page("dossier")
    }
}
