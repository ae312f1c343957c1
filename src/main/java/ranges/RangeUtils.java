package ranges;

public final class RangeUtils
{
    /** The indices from start up to, not including, endExclusive. */
    public static IndexRange between(int start, int endExclusive)
    {
        return new IndexRange(start, endExclusive);
    }
}
