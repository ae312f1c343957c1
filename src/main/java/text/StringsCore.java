package text;

/**
 * First link of the StringsPart chain; it adds no members.
 */
public class StringsCore
{
}
