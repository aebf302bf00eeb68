/*
 * Marker interface for RotateDegree; it adds nothing to MessageLiteOrBuilder.
 */
package ads.creative.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RotateDegreeOrBuilder extends MessageLiteOrBuilder {
}
