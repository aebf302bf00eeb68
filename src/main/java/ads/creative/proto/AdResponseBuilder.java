/*
 * Fluent builder for AdResponse. Each setter calls copyOnWrite before delegating, so messages
 * already built are not altered. The message's own setters reject null objects and set the
 * matching presence bit.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AdResponseBuilder extends
        GeneratedMessageLite.Builder<AdResponse, AdResponseBuilder> implements
        MessageLiteOrBuilder {
    public AdResponseBuilder() {
        super(AdResponse.DEFAULT_INSTANCE);
    }

    public AdResponseBuilder setAdSlotId(String value) {
        copyOnWrite();
        instance.setAdSlotId(value);
        return this;
    }

    public AdResponseBuilder setAdId(String value) {
        copyOnWrite();
        instance.setAdId(value);
        return this;
    }

    public AdResponseBuilder setAdm(AdMaterial value) {
        copyOnWrite();
        instance.setAdm(value);
        return this;
    }

    /**
     * Appends to showUrl, keeping duplicates and insertion order.
     */
    public AdResponseBuilder addShowUrl(String value) {
        copyOnWrite();
        instance.addShowUrl(value);
        return this;
    }

    public AdResponseBuilder setEcpm(long value) {
        copyOnWrite();
        instance.setEcpm(value);
        return this;
    }

    public AdResponseBuilder setWinUrl(String value) {
        copyOnWrite();
        instance.setWinUrl(value);
        return this;
    }

    public AdResponseBuilder setLossUrl(String value) {
        copyOnWrite();
        instance.setLossUrl(value);
        return this;
    }

    /**
     * Stored as given with no range check, so a zero or negative count is accepted, as it is for
     * setEcpm.
     */
    public AdResponseBuilder setExpireSeconds(int value) {
        copyOnWrite();
        instance.setExpireSeconds(value);
        return this;
    }
}
