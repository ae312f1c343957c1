package text;

import ranges.IndexRange;

/**
 * A match found in a character sequence.
 */
public interface MatchResultInfo
{
    /**
     * Returns the range of indices of this match.
     */
    IndexRange range();

    /**
     * Returns the next match.
     */
    MatchResultInfo next();
}
