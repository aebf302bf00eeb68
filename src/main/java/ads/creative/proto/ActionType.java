/*
 * Protobuf-lite enum of ad action types whose numbers match the wire values; UNRECOGNIZED marks a
 * number this enum does not list.
 */
package ads.creative.proto;

import com.google.protobuf.Internal;

public enum ActionType implements Internal.EnumLite {
    AT_UNKNOWN(0),
    AT_LANDING_PAGE(1),
    AT_SPARE(2),
    AT_DOWNLOAD(3),
    AT_OPEN_APP(4),
    UNRECOGNIZED(-1);

    private final int value;

    ActionType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for one throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ActionType forNumber(int value) {
        // Linear scan over values(); e.g. forNumber(3) gives AT_DOWNLOAD, while forNumber(7) or
        // forNumber(-1) gives null rather than UNRECOGNIZED.
        for (ActionType e : values()) {
            if (e != UNRECOGNIZED && e.value == value) {
                return e;
            }
        }
        return null;
    }
}
