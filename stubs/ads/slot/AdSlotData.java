// Stand-in for the ad SDK's bidder entry of an ad slot (AdSlotData): a type only, nothing reads its members.
package ads.slot;

public class AdSlotData {
}
