// Stand-in for the ad SDK's native ad asset (AdAsset): a type only, nothing reads its members.
package ads.asset;

public class AdAsset {
}
