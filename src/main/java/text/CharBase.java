package text;

/**
 * Character helpers the digit utilities build on.
 */
public class CharBase
{
    /** Decimal value of the code point, or -1 when it is not a decimal digit. */
    public static int digitValue(int codePoint)
    {
        return Character.digit(codePoint, 10);
    }

    public static boolean isDigit(char ch)
    {
        return Character.isDigit(ch);
    }

    /** Value of `ch` in the given radix, or -1 when it is not a digit of that radix. */
    public static int digitInRadix(char ch, int radix)
    {
        return Character.digit(ch, radix);
    }
}
