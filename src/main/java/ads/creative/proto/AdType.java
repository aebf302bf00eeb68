/*
 * Ad placement kinds as protobuf enum constants, each carrying its wire number. UNRECOGNIZED
 * stands for numbers the enum does not map and has no usable number.
 */
package ads.creative.proto;

import com.google.protobuf.Internal;

public enum AdType implements Internal.EnumLite {
    UNKNOWN_AD_TYPE(0),
    SPLASH(1),
    FEED(2),
    INSERT(3),
    REWARD_VIDEO(4),
    UNRECOGNIZED(-1);

    private final int value;

    AdType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Does a linear scan that skips UNRECOGNIZED: forNumber(2) gives FEED, while forNumber(7) and
     * forNumber(-1) both give null, which AdMaterial.getAdType turns into UNRECOGNIZED.
     */
    public static AdType forNumber(int value) {
        for (AdType e : values()) {
            if (e != UNRECOGNIZED && e.value == value) {
                return e;
            }
        }
        return null;
    }
}
