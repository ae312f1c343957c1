/*
 * Replaces each URL link in the text with a clickable span over the same range and flags, which
 * passes the link's url to navigator.onTitle.
 */
package disclaimer

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import be.galtavia.navigation.ActivityNavigator

/**
 * Makes the links of the sign-in disclaimer open through the app's navigator instead of a browser.
 */
fun bindDisclaimer(view: TextView, navigator: ActivityNavigator) {
    val text = SpannableString(view.text)
    text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = navigator.onTitle(span.url)
        }, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
        text.removeSpan(span)
    }
    view.text = text
    // Without LinkMovementMethod the clickable spans would receive no taps.
    view.movementMethod = LinkMovementMethod.getInstance()
}
