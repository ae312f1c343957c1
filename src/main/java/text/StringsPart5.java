/*
 * Adds nothing; only passes StringsPart4 members down the chain.
 */
package text;

public class StringsPart5 extends StringsPart4
{
}
