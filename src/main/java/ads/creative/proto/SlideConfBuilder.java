/*
 * Fluent builder for SlideConf. Each setter calls copyOnWrite before writing to the builder's
 * instance, so a message built earlier keeps its values. Each setter also sets that field's
 * presence bit, so setSlideLength(0) still makes hasSlideLength true.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SlideConfBuilder extends
        GeneratedMessageLite.Builder<SlideConf, SlideConfBuilder> implements
        MessageLiteOrBuilder {
    public SlideConfBuilder() {
        super(SlideConf.DEFAULT_INSTANCE);
    }

    public SlideConfBuilder setDirect(SlideDirection value) {
        copyOnWrite();
        instance.setDirect(value);
        return this;
    }

    public SlideConfBuilder setText(String value) {
        copyOnWrite();
        // A null text throws NullPointerException from the getClass check in SlideConf.setText.
        instance.setText(value);
        return this;
    }

    public SlideConfBuilder setSlideLength(int value) {
        copyOnWrite();
        instance.setSlideLength(value);
        return this;
    }

    public SlideConfBuilder setDuration(int value) {
        copyOnWrite();
        instance.setDuration(value);
        return this;
    }
}
