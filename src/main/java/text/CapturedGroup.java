package text;

import ranges.IndexRange;

/**
 * One captured group of a match: its text and its range in the input.
 */
public final class CapturedGroup
{
    public final String value;
    public final IndexRange range;

    public CapturedGroup(String value, IndexRange range)
    {
        this.value = value;
        this.range = range;
    }
}
