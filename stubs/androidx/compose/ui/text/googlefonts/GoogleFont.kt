// Stand-in for androidx.compose.ui.text.googlefonts (ui-text-google-fonts: GoogleFont, GoogleFont.Provider, Font),
// which Maven Central does not serve. Nothing is downloaded: the font resolves to the app's bundled font resource
// of that name (GoogleFont("Montserrat") is R.font.montserrat).
package androidx.compose.ui.text.googlefonts

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

class GoogleFont(val name: String, val bestEffort: Boolean = true) {
    class Provider(val providerAuthority: String, val providerPackage: String, val certificates: Int)
}

@JvmName("Font")
fun Font(googleFont: GoogleFont, fontProvider: GoogleFont.Provider, weight: FontWeight = FontWeight.W400, style: FontStyle = FontStyle.Normal): androidx.compose.ui.text.font.Font =
    androidx.compose.ui.text.font.Font(be.galtavia.R.font::class.java.getField(googleFont.name.lowercase()).getInt(null), weight, style)
