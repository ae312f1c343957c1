/*
 * Thin wrappers over java.util.regex that turn match positions into IndexRange values and wrap the
 * next match.
 */
package text;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import ranges.IndexRange;
import ranges.RangeUtils;

public final class RegexUtils
{
    public static final MatchResultInfo findNext(Matcher main, int from, CharSequence input)
    {
        return findNextImpl(main, from, input);
    }

    public static final IndexRange matchRange(MatchResult main)
    {
        return rangeOf(main);
    }

    public static final IndexRange groupRange(MatchResult main, int index)
    {
        return groupRangeOf(main, index);
    }

    public static final MatchResultInfo findNextImpl(Matcher $this$findNextImpl, int from, CharSequence input)
    {
        // Matcher.find(from) resets the matcher and searches from that index, throwing
        // IndexOutOfBoundsException when the index is out of range; returning null here means no
        // further match.
        if (!$this$findNextImpl.find(from))
        {
            return null;
        }
        return new RegexMatch($this$findNextImpl, input);
    }

    public static final IndexRange rangeOf(MatchResult $this$rangeOf)
    {
        return RangeUtils.between($this$rangeOf.start(), $this$rangeOf.end());
    }

    public static final IndexRange groupRangeOf(MatchResult $this$groupRangeOf, int groupIndex)
    {
        // Matcher.start and end return -1 for a group that took no part in the match, so both
        // range ends would then be -1.
        return RangeUtils.between($this$groupRangeOf.start(groupIndex), $this$groupRangeOf.end(groupIndex));
    }
}
