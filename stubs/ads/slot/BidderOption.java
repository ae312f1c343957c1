// Stand-in for the ad SDK's bidder option of an ad slot (BidderOption): a type only, nothing reads its members.
package ads.slot;

public class BidderOption {
}
