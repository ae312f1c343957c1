// Stand-in for the ad SDK's bidding result (BidResult): a type only, nothing reads its members.
package smartadserver.core;

public class BidResult {
}
