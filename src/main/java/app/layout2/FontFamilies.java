/*
 * Builds one Montserrat FontFamily at class load from a downloadable Google Font at weight W400,
 * and exposes it through a static field and a getter.
 */
package app.layout2;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.googlefonts.GoogleFont;
import androidx.compose.ui.text.googlefonts.GoogleFontKt;

public final class FontFamilies {

  // Montserrat, loaded through the Google Play services font provider.
  public static final FontFamily montserratFontFamily = FontFamilyKt.FontFamily(GoogleFontKt.Font(new GoogleFont("Montserrat", false),
      new GoogleFont.Provider("com.google.android.gms.fonts", "com.google.android.gms",
          FontCertificateResources.com_google_android_gms_fonts_certs), FontWeight.Companion.getW400(), 0));

  /**
   * Returns the instance built at class load instead of building a new family on each call.
   */
  public static final FontFamily getMontserratFontFamily() {
    return montserratFontFamily;
  }
}
