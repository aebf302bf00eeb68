/*
 * Builds AdConfig messages by attaching ClickConfig, ShakeConf and SlideConf sub-messages to a
 * working AdConfig copy. Each setter runs copyOnWrite first and returns the builder.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CreativeInteractionBuilder extends
        GeneratedMessageLite.Builder<AdConfig, CreativeInteractionBuilder> implements
        MessageLiteOrBuilder {
    public CreativeInteractionBuilder() {
        // The AdConfig default instance seeds the builder, so sub-messages left unset keep their
        // defaults.
        super(AdConfig.DEFAULT_INSTANCE);
    }

    public CreativeInteractionBuilder setClickConf(ClickConfig value) {
        copyOnWrite();
        instance.setClickConf(value);
        return this;
    }

    public CreativeInteractionBuilder setShakeConf(ShakeConf value) {
        copyOnWrite();
        instance.setShakeConf(value);
        return this;
    }

    public CreativeInteractionBuilder setSlideConf(SlideConf value) {
        copyOnWrite();
        instance.setSlideConf(value);
        return this;
    }
}
