package links

import android.widget.TextView
import be.galtavia.navigation.ActivityNavigator

private const val TERMS_URL = "https://www.broadcaster.example/cgu/"

/**
 * The registration's terms links open the terms page in the app.
 */
fun openTermsOfUse(view: TextView, navigator: ActivityNavigator) = navigator.onTitle(TERMS_URL)

fun openContractOfUse(view: TextView, navigator: ActivityNavigator) = navigator.onTitle(TERMS_URL)
