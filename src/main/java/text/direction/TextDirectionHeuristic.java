package text.direction;

/**
 * Interface for an algorithm to guess the directionality of a paragraph of text.
 */
public interface TextDirectionHeuristic {
    /**
     * Returns true if the text is in a RTL context.
     */
    boolean isRtl(CharSequence charSequence, int start, int length);
}
