/*
 * Builds ClickConfig messages with only duration settable; the value goes into a
 * copyOnWrite-detached working copy.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClickConfigBuilder extends
        GeneratedMessageLite.Builder<ClickConfig, ClickConfigBuilder> implements
        MessageLiteOrBuilder {
    public ClickConfigBuilder() {
        super(ClickConfig.DEFAULT_INSTANCE);
    }

    public ClickConfigBuilder setDuration(int value) {
        copyOnWrite();
        // Every int, zero included, sets bit 0x8 in the working copy's bitField0_.
        instance.setDuration(value);
        return this;
    }
}
