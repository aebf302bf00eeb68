/*
 * Maps template wire numbers to constants: FEED_ 1 to 8, SPLASH_ 1001 to 1004, REWARD_ 2000 and
 * 2001, INTER_ 3001 to 3003, and 0 for unknown. forNumber does a linear scan over values() and
 * returns null when nothing matches; getNumber throws on UNRECOGNIZED.
 */
package ads.creative.proto;

import com.google.protobuf.Internal;

public enum TemplateId implements Internal.EnumLite {
    TPL_UNKNOWN(0),
    FEED_LEFT_IMG_RIGHT_TXT(1),
    FEED_SPARE(2),
    FEED_THREE_IMG(3),
    FEED_TXT_BELOW(4),
    FEED_FULL_TXT_BELOW(5),
    FEED_LEFT_TXT_RIGHT_IMG(6),
    FEED_TXT_ABOVE(7),
    FEED_TXT_FLOAT(8),
    SPLASH_IMAGE(1001),
    SPLASH_VIDEO(1002),
    SPLASH_SPARE_1(1003),
    SPLASH_SPARE_2(1004),
    INTER_IMAGE(3001),
    INTER_VIDEO(3002),
    INTER_CARD(3003),
    /**
     * Declaration order is not number order here (2001 comes before 2000). forNumber matches by
     * value, so this order never changes a lookup: forNumber(2000) gives REWARD_HALF.
     */
    REWARD_FULL(2001),
    REWARD_HALF(2000),
    UNRECOGNIZED(-1);

    private final int value;

    TemplateId(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static TemplateId forNumber(int value) {
        for (TemplateId e : values()) {
            if (e != UNRECOGNIZED && e.value == value) {
                return e;
            }
        }
        return null;
    }
}
