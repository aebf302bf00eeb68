/*
 * Maps the wire numbers 0, 1 and 2 to constants and back for a protobuf lite enum. forNumber scans
 * values() in order and gives null for any other number, while getNumber throws on UNRECOGNIZED.
 */
package ads.creative.proto;

import com.google.protobuf.Internal;

public enum ShakeType implements Internal.EnumLite {
    ST_UNKNOWN(0),
    ST_ROTATE(1),
    ST_SHAKE(2),
    UNRECOGNIZED(-1);

    private final int value;

    ShakeType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ShakeType forNumber(int value) {
        for (ShakeType e : values()) {
            // Skipping UNRECOGNIZED makes forNumber(-1) return null rather than it.
            if (e != UNRECOGNIZED && e.value == value) {
                return e;
            }
        }
        return null;
    }
}
