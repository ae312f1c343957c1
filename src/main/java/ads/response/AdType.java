/*
 * Enumerates ad formats with fixed integer codes and maps a code back to its constant through a
 * lookup table filled once when the enum loads.
 */
package ads.response;

import java.util.HashMap;

public enum AdType {
    UNKNOWN(-1), BANNER(0), INTERSTITIAL(1), REWARDED_VIDEO(2), NATIVE(3);

    private static HashMap<Integer, AdType> intToEnum = new HashMap<Integer, AdType>();

    static {
        for (AdType type : values()) {
            intToEnum.put(type.value, type);
        }
    }

    private final int value;

    private AdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AdType valueOf(int value) {
        AdType type = intToEnum.get(value);
        // A code missing from the table, e.g. 7, falls back to UNKNOWN instead of null; -1 also
        // yields UNKNOWN through its own entry.
        return type == null ? UNKNOWN : type;
    }

}
