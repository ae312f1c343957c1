// Stand-in for the ad SDK's ad source kinds (AdSourceType): where a response came from, with its numeric value.
package tracking;

public final class AdSourceType {
    public enum Kind {
        UNKNOWN(0), NOAD(1), DIRECT(2), MEDIATION(3), RTB(4);

        private final int value;

        Kind(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Kind channelTypeForValue(int value) {
            for (Kind kind : values()) {
                if (kind.value == value) {
                    return kind;
                }
            }
            return UNKNOWN;
        }
    }
}
