/*
 * Adds nothing; only passes StringsPart3 members down the chain.
 */
package text;

public class StringsPart4 extends StringsPart3
{
}
