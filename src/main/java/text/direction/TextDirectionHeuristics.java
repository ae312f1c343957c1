package text.direction;

import java.util.Locale;

/**
 * Stock heuristics. Algorithms report 0 for RTL, 1 for LTR or 2 for unknown, and BaseHeuristic
 * turns 2 into the heuristic's fixed or locale default.
 */
public final class TextDirectionHeuristics {

    /** Always left-to-right. */
    public static final TextDirectionHeuristic LTR = new RtlFlagHeuristic(null, false);

    /** Always right-to-left. */
    public static final TextDirectionHeuristic RTL = new RtlFlagHeuristic(null, true);

    /**
     * Algorithm that uses the first strong directional character
     * to determine the paragraph direction. This is the standard Unicode Bidirectional algorithm
     * used to determine the base direction of a paragraph of text.
     */
    public static final TextDirectionHeuristic FIRST_STRONG_LTR =
            new RtlFlagHeuristic(FirstStrongAlgorithm.INSTANCE, false);

    /** Algorithm that uses the first strong directional character
     * to determine the paragraph direction. This is the standard Unicode Bidirectional algorithm
     * used to determine the base direction of a paragraph of text.
     */
    public static final TextDirectionHeuristic FIRST_STRONG_RTL =
            new RtlFlagHeuristic(FirstStrongAlgorithm.INSTANCE, true);

    /**
     * Algorithm that uses the presence of any strong directional non-format
     * character (e.g. excludes LRE, RLE, LRO, RLE) to determine the direction of text.
     */
    public static final TextDirectionHeuristic ANY_STRONG_LTR =
            new RtlFlagHeuristic(AnyStrongAlgorithm.RTL_INSTANCE, false);
    /**
     * A TextDirectionHeuristic that applies the default LTR or RTL Heuristic depending on
     * the stated direction of the Locale.
     */
    public static final TextDirectionHeuristic LOCALE = LocaleHeuristic.INSTANCE;


    /**
     * Any value other than 0 or 1 is treated like 2, so the heuristic's default decides.
     */
    public interface DirectionAlgorithm {
        /**
         * Returns whether the range of text is RTL according to the algorithm.
         * @param text the text to run the algorithm on
         * @param start from this offset within the text
         * @param count examining count number of characters.
         * @return 0 for RTL, 1 for LTR, 2 if unknown.
         */
        int computeDirection(CharSequence text, int start, int count);
    }

    /**
     * No algorithm is set, so the text never matters once the arguments pass the range check.
     */
    public static class LocaleHeuristic extends BaseHeuristic {
        public static final LocaleHeuristic INSTANCE = new LocaleHeuristic();

        public LocaleHeuristic() {
            super(null);
        }

        /**
         * The default locale is read on every call, so a locale change takes effect on the next
         * isRtl.
         */
        @Override
        public boolean defaultIsRtl() {
            // 1 is the right-to-left layout direction
            return LayoutDirectionUtils.getLayoutDirection(Locale.getDefault()) == 1;
        }
    }

    /**
     * Algorithm that uses the presence of any strong directional non-format
     * character (e.g. excludes LRE, RLE, LRO, RLE) to determine the direction of text.
     */
    public static class AnyStrongAlgorithm implements DirectionAlgorithm {

        /**
         * With defaultRtl true, one RTL character anywhere makes the result RTL. If there is none,
         * any LTR character gives LTR, and text with no strong character gives unknown.
         */
        public static final AnyStrongAlgorithm RTL_INSTANCE = new AnyStrongAlgorithm(true);

        public final boolean defaultRtl;

        public AnyStrongAlgorithm(boolean defaultRtl) {
            this.defaultRtl = defaultRtl;
        }

        @Override
        public int computeDirection(CharSequence text, int start, int count) {
            // set once a strong character of the other direction has been seen
            int result = 0;
            // This cannot overflow because isRtl has already checked that start + count <= length.
            final int end = start + count;
            for (int charIndex = start; charIndex < end; charIndex++) {
                switch (directionalityToResult(Character.getDirectionality(text.charAt(charIndex)))) {
                    case 0:
                        if (defaultRtl) return 0;
                        result = 1;
                        break;
                    case 1:
                        if (!defaultRtl) return 1;
                        result = 1;
                        break;
                }
            }
            // This is reached only after seeing a strong character of the non-default direction.
            if (result != 0) {
                return defaultRtl ? 1 : 0;
            }
            return 2;
        }
    }

    /**
     * Algorithm that uses the first strong directional character
     * to determine the paragraph direction. This is the standard Unicode Bidirectional algorithm
     * used to determine the base direction of a paragraph of text.
     */
    public static class FirstStrongAlgorithm implements DirectionAlgorithm {

        public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

        @Override
        public int computeDirection(CharSequence text, int start, int count) {
            // An empty range, or one with only neutral characters, stays at 2 (unknown).
            int result = 2;
            final int end = start + count;
            // The loop stops at the first character that maps to 0 or 1, so later characters are
            // never read.
            for (int charIndex = start; charIndex < end && result == 2; charIndex++) {
                result = directionalityToResultNeutral(Character.getDirectionality(text.charAt(charIndex)));
            }
            return result;
        }
    }

    /**
     * Heuristic that runs a direction algorithm and falls back to {@link #defaultIsRtl()}
     * when there is no algorithm or its result is unknown.
     */
    public abstract static class BaseHeuristic implements TextDirectionHeuristic {
        public final DirectionAlgorithm algorithm;

        public BaseHeuristic(DirectionAlgorithm algorithm) {
            this.algorithm = algorithm;
        }

        public abstract boolean defaultIsRtl();

        @Override
        public boolean isRtl(CharSequence text, int start, int count) {
            // The check is written as length - count < start rather than start + count > length,
            // so a large start plus count cannot wrap around and pass.
            if (text == null || start < 0 || count < 0 || text.length() - count < start) {
                throw new IllegalArgumentException();
            }
            // The LTR, RTL and LOCALE heuristics have no algorithm and always take this branch.
            if (algorithm == null) {
                return defaultIsRtl();
            }
            return resolveWithAlgorithm(text, start, count);
        }

        /**
         * 0 maps to true and 1 to false. Anything else falls back to defaultIsRtl.
         */
        public final boolean resolveWithAlgorithm(CharSequence text, int start, int count) {
            int algorithmResult = algorithm.computeDirection(text, start, count);
            switch (algorithmResult) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return defaultIsRtl();
            }
        }
    }

    /**
     * Whether the fallback is RTL is fixed at construction time.
     */
    public static class RtlFlagHeuristic extends BaseHeuristic {
        public final boolean alwaysRtl;

        public RtlFlagHeuristic(DirectionAlgorithm algorithm, boolean alwaysRtl) {
            super(algorithm);
            this.alwaysRtl = alwaysRtl;
        }

        @Override
        public boolean defaultIsRtl() {
            return alwaysRtl;
        }
    }

    /** Maps a directionality to 0 for RTL, 1 for LTR and 2 for anything else. */
    public static int directionalityToResult(int dir) {
        // Java's DIRECTIONALITY_LEFT_TO_RIGHT (0) maps to LTR, and RIGHT_TO_LEFT (1) and
        // RIGHT_TO_LEFT_ARABIC (2) map to RTL. Undefined (-1) and all weak or neutral classes map
        // to 2.
        switch (dir) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                return 2;
        }
    }

    /** Like {@link #directionalityToResult(int)}, also counting embeddings and overrides. */
    public static int directionalityToResultNeutral(int dir) {
        // 14 and 15 are LRE and LRO, 16 and 17 are RLE and RLO, so an embedding or override
        // character also settles the first-strong result.
        switch (dir) {
            case 0:
            case 14:
            case 15:
                return 1;
            case 1:
            case 2:
            case 16:
            case 17:
                return 0;
            default:
                return 2;
        }
    }
}
