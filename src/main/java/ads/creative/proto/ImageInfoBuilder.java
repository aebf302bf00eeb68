/*
 * Builds ImageInfo messages with only imageUrl settable; the value goes into a
 * copyOnWrite-detached working copy.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ImageInfoBuilder extends
        GeneratedMessageLite.Builder<ImageInfo, ImageInfoBuilder> implements
        MessageLiteOrBuilder {
    public ImageInfoBuilder() {
        super(ImageInfo.DEFAULT_INSTANCE);
    }

    public ImageInfoBuilder setImageUrl(String value) {
        copyOnWrite();
        // Null throws NullPointerException; any other string sets bit 0x1, so hasImageUrl()
        // returns true.
        instance.setImageUrl(value);
        return this;
    }
}
