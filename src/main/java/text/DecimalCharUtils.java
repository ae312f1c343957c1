/*
 * Decimal digit parsing and character comparison helpers built on CharBase lookups.
 */
package text;

public class DecimalCharUtils extends CharBase
{
    public static int parseDecimalDigit(char ch)
    {

        // A negative result means the char has no value in radix 10, e.g. 'a' → error, '7' → 7.
        int value = CharBase.digitInRadix(ch, 10);

        if (value < 0)
        {
            throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
        }

        return value;
    }

    public static final boolean charEquals(char $this$charEquals, char other, boolean ignoreCase)
    {
        if ($this$charEquals == other)
        {
            return true;
        }
        if (!ignoreCase)
        {
            return false;
        }
        // Comparing upper cases and then their lower cases also matches chars whose upper forms
        // differ but whose lower forms agree.
        char thisUpper = Character.toUpperCase($this$charEquals);
        char otherUpper = Character.toUpperCase(other);
        return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper);
    }
}
