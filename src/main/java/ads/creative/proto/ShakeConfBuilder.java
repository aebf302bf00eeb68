/*
 * Fluent builder for ShakeConf messages, created from the shared default instance; each method
 * forwards its value to the matching method on the wrapped instance and returns this builder for
 * chaining.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ShakeConfBuilder extends
        GeneratedMessageLite.Builder<ShakeConf, ShakeConfBuilder> implements
        MessageLiteOrBuilder {
    public ShakeConfBuilder() {
        super(ShakeConf.DEFAULT_INSTANCE);
    }

    public ShakeConfBuilder setType(ShakeType value) {
        // copyOnWrite runs before every change, so a ShakeConf already returned by build() is not
        // modified by later calls.
        copyOnWrite();
        instance.setType(value);
        return this;
    }

    public ShakeConfBuilder setArrow(ImageInfo value) {
        copyOnWrite();
        instance.setArrow(value);
        return this;
    }

    public ShakeConfBuilder setMaxJump(int value) {
        copyOnWrite();
        instance.setMaxJump(value);
        return this;
    }

    public ShakeConfBuilder setThresholds(double value) {
        copyOnWrite();
        instance.setThresholds(value);
        return this;
    }

    public ShakeConfBuilder addRotateDegree(RotateDegree value) {
        copyOnWrite();
        instance.addRotateDegree(value);
        return this;
    }
}
