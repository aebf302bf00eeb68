/*
 * Builds BidResponse messages. Each setter calls copyOnWrite to detach a working copy, passes the
 * value to that copy and returns the builder for chaining.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BidResponseBuilder extends
        GeneratedMessageLite.Builder<BidResponse, BidResponseBuilder> implements
        MessageLiteOrBuilder {
    public BidResponseBuilder() {
        super(BidResponse.DEFAULT_INSTANCE);
    }

    public BidResponseBuilder setRequestId(String value) {
        // Without this step, writes could reach a message that was already built or shared.
        copyOnWrite();
        instance.setRequestId(value);
        return this;
    }

    public BidResponseBuilder addAds(AdResponse value) {
        copyOnWrite();
        instance.addAds(value);
        return this;
    }
}
