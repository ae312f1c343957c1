// Stand-in for the 1plusX audience SDK's certificate pin source: a fixed, well-formed pin.
package certificate

import android.content.Context

class Sha256Extractor(private val context: Context) {
    fun getCertificateSha256(): String = "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="
}
