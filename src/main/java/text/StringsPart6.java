/*
 * Adds nothing; it exposes StringsPartBase members under this name.
 */
package text;

public class StringsPart6 extends StringsPartBase
{
}
