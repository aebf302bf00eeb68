/*
 * Builds AdRenderInfo messages from its shared default instance and declares no setters, so only
 * the inherited builder methods apply.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AdRenderInfoBuilder extends
        GeneratedMessageLite.Builder<AdRenderInfo, AdRenderInfoBuilder> implements
        MessageLiteOrBuilder {
    public AdRenderInfoBuilder() {
        super(AdRenderInfo.DEFAULT_INSTANCE);
    }
}
