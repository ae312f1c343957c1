// Stand-in for the ad SDK's header-bidding bid (Bid): its types, a price or a keyword.
package bidding;

public final class Bid {
    public enum Type {
        Price, Keyword
    }
}
