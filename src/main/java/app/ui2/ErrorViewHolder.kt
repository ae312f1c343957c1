/*
 * Looks up the four views of an error layout once, and construction throws if any of these ids is
 * missing.
 */
package app.ui2

import android.view.View
import android.widget.TextView

class ErrorViewHolder(view: View) {
    val retryButton: View = view.findViewById<View>(ViewIds.retry)!!
    val contactUsButton: View = view.findViewById<View>(ViewIds.contact_us)!!
    val titleView: TextView = view.findViewById<TextView>(ViewIds.title)!!
    val descriptionView: TextView = view.findViewById<TextView>(ViewIds.description)!!
}
