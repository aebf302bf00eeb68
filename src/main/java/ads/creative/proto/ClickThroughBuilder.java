/*
 * Builds ClickThrough messages with url and lpOpenUrl. Here the setters call static ClickThrough
 * helpers that take the working copy as an explicit argument.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClickThroughBuilder extends
        GeneratedMessageLite.Builder<ClickThrough, ClickThroughBuilder> implements
        MessageLiteOrBuilder {
    public ClickThroughBuilder() {
        super(ClickThrough.DEFAULT_INSTANCE);
    }

    public ClickThroughBuilder setUrl(String value) {
        copyOnWrite();
        ClickThrough.setUrl(instance, value);
        return this;
    }

    public ClickThroughBuilder setLpOpenUrl(String value) {
        // copyOnWrite must run first, so the helper receives the builder's own detached copy.
        copyOnWrite();
        ClickThrough.setLpOpenUrl(instance, value);
        return this;
    }
}
