package ranges;

/**
 * A range of indices from start (inclusive) to endExclusive.
 */
public final class IndexRange
{
    public final int start;
    public final int endExclusive;

    public IndexRange(int start, int endExclusive)
    {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public String toString()
    {
        return start + ".." + (endExclusive - 1);
    }
}
