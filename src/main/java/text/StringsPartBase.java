package text;

/**
 * Base of StringsPart6; it adds no members.
 */
public class StringsPartBase
{
}
