package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClickConfig extends
        GeneratedMessageLite<ClickConfig, ClickConfigBuilder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<ClickConfig> PARSER;
    static final ClickConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClickConfig();
        GeneratedMessageLite.registerDefaultInstance(ClickConfig.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private String imgUrl_ = "";
    private int width_;
    private int height_;
    private int duration_;

    private ClickConfig() {
    }

    public static ClickConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClickConfigBuilder newBuilder() {
        return (ClickConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ClickConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getImgUrl() {
        return imgUrl_;
    }

    public int getWidth() {
        return width_;
    }

    public int getHeight() {
        return height_;
    }

    public int getDuration() {
        return duration_;
    }

    void setDuration(int value) {
        duration_ = value;
        bitField0_ |= 0x00000008;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClickConfig();
            case NEW_BUILDER:
                return new ClickConfigBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "imgUrl_", "width_", "height_", "duration_"};
                String info = "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ClickConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ClickConfig.class) {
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
