/*
 * Adds nothing; only passes StringsCore members down the chain.
 */
package text;

public class StringsPart1 extends StringsCore
{
}
