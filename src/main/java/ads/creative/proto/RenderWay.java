/*
 * Lists the render ways with their wire numbers. getNumber turns a constant into its number, and
 * forNumber turns a number back into a constant.
 */
package ads.creative.proto;

import com.google.protobuf.Internal;

public enum RenderWay implements Internal.EnumLite {
    RW_UNKNOWN(0),
    RW_TEMPLATE(1),
    RW_SELF(2),
    UNRECOGNIZED(-1);

    private final int value;

    RenderWay(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number of its own, so asking for it throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static RenderWay forNumber(int value) {
        for (RenderWay e : values()) {
            if (e != UNRECOGNIZED && e.value == value) {
                return e;
            }
        }
        // A number with no match, such as 5 or -1, gives null rather than UNRECOGNIZED.
        return null;
    }
}
