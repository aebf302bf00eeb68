/*
 * Autoplay modes as protobuf enum constants with wire numbers 0 to 3, plus UNRECOGNIZED for any
 * other number.
 */
package ads.creative.proto;

import com.google.protobuf.Internal;

public enum AutoPlay implements Internal.EnumLite {
    AP_UNKNOWN(0),
    AP_NETWORK(1),
    AP_WIFI(2),
    AP_NO(3),
    UNRECOGNIZED(-1);

    private final int value;

    AutoPlay(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Throws rather than exposing -1, so UNRECOGNIZED can never be written out as a real
        // number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * forNumber(3) gives AP_NO, while forNumber(4) or forNumber(-1) gives null, because
     * UNRECOGNIZED is skipped in the scan.
     */
    public static AutoPlay forNumber(int value) {
        for (AutoPlay e : values()) {
            if (e != UNRECOGNIZED && e.value == value) {
                return e;
            }
        }
        return null;
    }
}
