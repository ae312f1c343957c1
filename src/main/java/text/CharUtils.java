package text;

public final class CharUtils extends DecimalCharUtils
{

    /**
     * Takes an int rather than a char and returns whatever CharBase.digitValue gives.
     */
    public static int digitOf(int $this$digitOf)
    {
        return CharBase.digitValue($this$digitOf);
    }

    public static boolean isDigitChar(char $this$isDigitChar)
    {
        return CharBase.isDigit($this$isDigitChar);
    }

    /**
     * Returns the numeric value of the decimal digit `ch`.
     *
     * @throws IllegalArgumentException if `ch` is not a decimal digit.
     */
    public static int decimalDigitValue(char ch)
    {
        return DecimalCharUtils.parseDecimalDigit(ch);
    }
}
