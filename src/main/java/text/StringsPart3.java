/*
 * Adds nothing; only passes StringsPart2 members down the chain.
 */
package text;

public class StringsPart3 extends StringsPart2
{
}
