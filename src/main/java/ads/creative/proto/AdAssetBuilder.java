/*
 * Builds AdAsset messages, starting from AdAsset's shared default instance, and adds no setters of
 * its own.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class AdAssetBuilder extends
        GeneratedMessageLite.Builder<AdAsset, AdAssetBuilder> implements
        AdAssetOrBuilder {
    public AdAssetBuilder() {
        super(AdAsset.DEFAULT_INSTANCE);
    }
}
