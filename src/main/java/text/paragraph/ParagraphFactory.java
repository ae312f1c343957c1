package text.paragraph;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ParagraphFactory {
    /**
     * Forwards to f3.f_2.b, which takes the span and placeholder lists before the constraints.
     * Keep this reordering if either signature changes.
     */
    public static final w2.p_2 createParagraph(String text, w2.t0_2 textStyle2, long constraints, j3.d_2 density, b3.l_2.b_2 fontFamilyResolver, List<w2.d_2.c_2<w2.d0_2>> spanStyles, List<w2.d_2.c_2<Placeholder>> placeholders, int maxLines, boolean ellipsis) {
        return f3.f_2.b(text, textStyle2, spanStyles, placeholders, maxLines, ellipsis, constraints, density, fontFamilyResolver);
    }

    /**
     * Mask bits select defaults: 32 gives no span styles, 64 no placeholders, 128 a maxLines of
     * Integer.MAX_VALUE, and 256 no ellipsis. All other arguments always pass through as given.
     */
    public static w2.p_2 createParagraph$default(String text, w2.t0_2 textStyle2, long constraints, j3.d_2 density, b3.l_2.b_2 fontFamilyResolver, List spanStyles, List placeholders, int maxLines, boolean ellipsis, int mask, Object marker) {
        return createParagraph(text, textStyle2, constraints, density, fontFamilyResolver, (mask & 32) != 0 ? CollectionsKt.emptyList() : spanStyles, (mask & 64) != 0 ? CollectionsKt.emptyList() : placeholders, (mask & 128) != 0 ? Integer.MAX_VALUE : maxLines, (mask & 256) != 0 ? false : ellipsis);
    }

    public static final w2.p_2 createParagraphFromStyle(w2.s_2 paragraphStyle, long constraints, int maxLines, boolean ellipsis) {
        return f3.f_2.a(paragraphStyle, maxLines, ellipsis, constraints);
    }

    /**
     * Rounds up, so 2.1f becomes 3 and -2.1f becomes -2. NaN gives 0, and values beyond int range
     * clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static final int ceilToInt(float f) {
        return (int) (float) Math.ceil(f);
    }
}
