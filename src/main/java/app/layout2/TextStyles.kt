/*
 * Each text style is built once, when the enum loads, through montserrat(). Every entry therefore
 * shares one font family and differs only by weight, by size and, for one entry, by italic style.
 * Callers read the built TextStyle through value.
 */
package app.layout2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's Montserrat text styles, named by weight and size (some names keep the "Monserrat" spelling their callers use).
 */
enum class TextStyles(val value: TextStyle) {
    MontserratThin12sp(montserrat(FontWeight.Thin, 12)),
    MontserratNormal10sp(montserrat(FontWeight.Normal, 10)),
    MontserratNormal12sp(montserrat(FontWeight.Normal, 12)),
    MontserratNormal14sp(montserrat(FontWeight.Normal, 14)),
    MonserratNormal16sp(montserrat(FontWeight.Normal, 16)),
    MontserratMedium10sp(montserrat(FontWeight.Medium, 10)),
    MonserratMedium12sp(montserrat(FontWeight.Medium, 12)),
    MontserratMedium14sp(montserrat(FontWeight.Medium, 14)),
    MonserratMedium16sp(montserrat(FontWeight.Medium, 16)),
    /**
     * This is the only italic entry; all the others take montserrat's Normal default.
     */
    MonserratItalicMedium14sp(montserrat(FontWeight.Medium, 14, FontStyle.Italic)),
    MontserratSemiBold13sp(montserrat(FontWeight.SemiBold, 13)),
    MontserratBold12sp(montserrat(FontWeight.Bold, 12)),
    MontserratBold14sp(montserrat(FontWeight.Bold, 14)),
    MonserratBold18sp(montserrat(FontWeight.Bold, 18)),
    MontserratBold24sp(montserrat(FontWeight.Bold, 24)),
    MontserratExtraBold14sp(montserrat(FontWeight.ExtraBold, 14)),
    MontserratExtraBold22sp(montserrat(FontWeight.ExtraBold, 22)),
    /**
     * This name lacks the sp suffix, yet the size is 24sp, the same as MontserratBold24sp but
     * heavier.
     */
    MontserratExtraBold24(montserrat(FontWeight.ExtraBold, 24)),
    MontserratExtraBold26sp(montserrat(FontWeight.ExtraBold, 26)),
    MontserratExtraBold30sp(montserrat(FontWeight.ExtraBold, 30)),
}

/**
 * Sizes are whole sp values, so 14 becomes 14.sp; the font family always comes from FontFamilies.
 */
private fun montserrat(weight: FontWeight, size: Int, style: FontStyle = FontStyle.Normal) =
    TextStyle(fontFamily = FontFamilies.montserratFontFamily, fontWeight = weight, fontSize = size.sp, fontStyle = style)
