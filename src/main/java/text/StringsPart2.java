/*
 * Adds nothing; only passes StringsPart1 members down the chain.
 */
package text;

public class StringsPart2 extends StringsPart1
{
}
