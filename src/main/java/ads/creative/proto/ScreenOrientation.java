/*
 * Lists the screen orientations with their wire numbers, converted both ways by getNumber and
 * forNumber. UNRECOGNIZED stands for numbers not in the list.
 */
package ads.creative.proto;

import com.google.protobuf.Internal;

public enum ScreenOrientation implements Internal.EnumLite {
    SO_UNKNOWN(0),
    SO_Horizontal(1),
    SO_Vertical(2),
    UNRECOGNIZED(-1);

    private final int value;

    ScreenOrientation(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // The -1 held by UNRECOGNIZED is never returned.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ScreenOrientation forNumber(int value) {
        for (ScreenOrientation e : values()) {
            // Skipping UNRECOGNIZED keeps forNumber(-1) from matching it; the loop is a linear
            // scan over four constants.
            if (e != UNRECOGNIZED && e.value == value) {
                return e;
            }
        }
        // Null means no constant matched, for example forNumber(3).
        return null;
    }
}
