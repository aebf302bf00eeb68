/*
 * Marker interface for AdAsset builders that adds no members to MessageLiteOrBuilder.
 */
package ads.creative.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AdAssetOrBuilder extends MessageLiteOrBuilder {
}
