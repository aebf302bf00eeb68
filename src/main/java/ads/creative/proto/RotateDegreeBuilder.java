package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class RotateDegreeBuilder extends
        GeneratedMessageLite.Builder<RotateDegree, RotateDegreeBuilder> implements
        RotateDegreeOrBuilder {
    public RotateDegreeBuilder() {
        // Starts from RotateDegree's shared default instance, so every field begins at its
        // default.
        super(RotateDegree.DEFAULT_INSTANCE);
    }
}
