package text;

import java.util.regex.Matcher;

import ranges.IndexRange;

/**
 * The current match of a matcher over an input.
 */
final class RegexMatch implements MatchResultInfo
{
    private final Matcher matcher;
    private final CharSequence input;

    RegexMatch(Matcher matcher, CharSequence input)
    {
        this.matcher = matcher;
        this.input = input;
    }

    @Override
    public IndexRange range()
    {
        return RegexUtils.rangeOf(matcher);
    }

    /** Searches again after this match; an empty match moves on by one so the search advances. */
    @Override
    public MatchResultInfo next()
    {
        int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        return nextIndex <= input.length() ? RegexUtils.findNext(matcher.pattern().matcher(input), nextIndex, input) : null;
    }
}
