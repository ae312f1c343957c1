/*
 * Static entry points for building Compose Paragraph objects. Both builders forward to f3.f_2 with
 * their arguments reordered. The $default variant fills omitted optional arguments from a bit mask
 * before delegating. ceilToInt rounds a float up to an int.
 */
package text.paragraph;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.ParagraphIntrinsics;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ParagraphFactory {
    public static final Paragraph createParagraph(String text, TextStyle textStyle2, long constraints, Density density, FontFamily.Resolver fontFamilyResolver, List<AnnotatedString.Range<SpanStyle>> spanStyles, List<AnnotatedString.Range<Placeholder>> placeholders, int maxLines, boolean ellipsis) {
        // The arguments are forwarded in a different order: span styles, placeholders, maxLines
        // and ellipsis come before constraints, density and resolver.
        return f3.f_2.b(text, textStyle2, spanStyles, placeholders, maxLines, ellipsis, constraints, density, fontFamilyResolver);
    }

    public static Paragraph createParagraph$default(String text, TextStyle textStyle2, long constraints, Density density, FontFamily.Resolver fontFamilyResolver, List spanStyles, List placeholders, int maxLines, boolean ellipsis, int mask, Object marker) {
        // Each mask bit replaces one argument by position. 32 gives empty span styles, 64 gives
        // empty placeholders, 128 gives maxLines Integer.MAX_VALUE, and 256 gives ellipsis false.
        // For example, mask 96 empties both lists and keeps maxLines and ellipsis.
        return createParagraph(text, textStyle2, constraints, density, fontFamilyResolver, (mask & 32) != 0 ? CollectionsKt.emptyList() : spanStyles, (mask & 64) != 0 ? CollectionsKt.emptyList() : placeholders, (mask & 128) != 0 ? Integer.MAX_VALUE : maxLines, (mask & 256) != 0 ? false : ellipsis);
    }

    public static final Paragraph createParagraphFromStyle(ParagraphIntrinsics paragraphStyle, long constraints, int maxLines, boolean ellipsis) {
        return f3.f_2.a(paragraphStyle, maxLines, ellipsis, constraints);
    }

    public static final int ceilToInt(float f) {
        // For example, 2.1f rounds up to 3.0 and casts to 3. By Java's cast rules, NaN becomes 0
        // and values above the int range become Integer.MAX_VALUE.
        return (int) (float) Math.ceil(f);
    }
}
