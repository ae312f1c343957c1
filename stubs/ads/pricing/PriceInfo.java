// Stand-in for the ad SDK's price information of a response (PriceInfo): a type only, nothing reads its members.
package ads.pricing;

public class PriceInfo {
}
