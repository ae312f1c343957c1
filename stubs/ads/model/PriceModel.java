// Stand-in for the ad SDK's bid price (PriceModel): a type only, nothing reads its members.
package ads.model;

public class PriceModel {
}
