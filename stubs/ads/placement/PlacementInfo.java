// Stand-in for the ad SDK's placement information (PlacementInfo): a type only, nothing reads its members.
package ads.placement;

public class PlacementInfo {
}
