package view

import android.view.View

/**
 * Ids for views made in code, unique among the ids View hands out.
 */
object ViewId {
    fun generateViewId(): Int = View.generateViewId()
}
