package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ShakeConfBuilder extends
        GeneratedMessageLite.Builder<ShakeConf, ShakeConfBuilder> implements
        MessageLiteOrBuilder {
    public ShakeConfBuilder() {
        // Starts from ShakeConf's shared default instance, so every field begins at its default.
        super(ShakeConf.DEFAULT_INSTANCE);
    }
}
