package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class AdAsset extends
        GeneratedMessageLite<AdAsset, AdAssetBuilder> implements
        AdAssetOrBuilder {
    private static volatile Parser<AdAsset> PARSER;
    static final AdAsset DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AdAsset();
        GeneratedMessageLite.registerDefaultInstance(AdAsset.class, DEFAULT_INSTANCE);
    }


    private AdAsset() {
    }

    public static AdAsset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdAssetBuilder newBuilder() {
        return (AdAssetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdAsset parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdAsset();
            case NEW_BUILDER:
                return new AdAssetBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{};
                String info = "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AdAsset> parser = PARSER;
                if (parser == null) {
                    synchronized (AdAsset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
