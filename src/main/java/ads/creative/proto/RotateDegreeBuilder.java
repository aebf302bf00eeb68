/*
 * Fluent builder for RotateDegree messages; each setter changes the wrapped instance and returns
 * this builder so calls can be chained.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class RotateDegreeBuilder extends
        GeneratedMessageLite.Builder<RotateDegree, RotateDegreeBuilder> implements
        RotateDegreeOrBuilder {
    public RotateDegreeBuilder() {
        super(RotateDegree.DEFAULT_INSTANCE);
    }

    public RotateDegreeBuilder setDegree(int value) {
        // Copies the wrapped instance first if a message was already built from it, so that
        // message stays unchanged.
        copyOnWrite();
        instance.setDegree(value);
        return this;
    }

    public RotateDegreeBuilder setDirection(RotateDirection value) {
        copyOnWrite();
        instance.setDirection(value);
        return this;
    }
}
