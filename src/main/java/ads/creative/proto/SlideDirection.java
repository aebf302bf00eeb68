/*
 * Maps wire numbers 0 to 2 to slide directions and back. forNumber scans values() and returns null
 * for other numbers, which SlideConf.getDirect turns into UNRECOGNIZED. getNumber throws on
 * UNRECOGNIZED, so SlideConf.setDirect cannot store it.
 */
package ads.creative.proto;

import com.google.protobuf.Internal;

public enum SlideDirection implements Internal.EnumLite {
    SLIDE_UP(0),
    SLIDE_ACROSS(1),
    SLIDE_LEFT_RIGHT(2),
    UNRECOGNIZED(-1);

    private final int value;

    SlideDirection(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static SlideDirection forNumber(int value) {
        for (SlideDirection e : values()) {
            if (e != UNRECOGNIZED && e.value == value) {
                return e;
            }
        }
        return null;
    }
}
