/*
 * Lists the rotation directions for RotateDegree. RotateDegree stores the int and converts it with
 * getNumber on write and forNumber on read.
 */
package ads.creative.proto;

import com.google.protobuf.Internal;

public enum RotateDirection implements Internal.EnumLite {
    RD_UNKNOWN(0),
    RD_LEFT(1),
    RD_RIGHT(2),
    UNRECOGNIZED(-1);

    private final int value;

    RotateDirection(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // RotateDegree.setDirection calls this method, so passing UNRECOGNIZED to that setter
        // throws here.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static RotateDirection forNumber(int value) {
        for (RotateDirection e : values()) {
            if (e != UNRECOGNIZED && e.value == value) {
                return e;
            }
        }
        // RotateDegree.getDirection turns this null into UNRECOGNIZED, for example when the stored
        // value is 3.
        return null;
    }
}
