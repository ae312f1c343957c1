/*
 * Single resource id constant for the election vote-count text.
 */
package app.resources4;

public final class ElectionResources {
    public static int election_parliament_vote_count = 0x7f110000;
}
