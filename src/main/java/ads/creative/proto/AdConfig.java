package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AdConfig extends
        GeneratedMessageLite<AdConfig, CreativeInteractionBuilder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<AdConfig> PARSER;
    static final AdConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AdConfig();
        GeneratedMessageLite.registerDefaultInstance(AdConfig.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private ClickConfig clickConf_;
    private ShakeConf shakeConf_;
    private SlideConf slideConf_;

    private AdConfig() {
    }

    public static AdConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CreativeInteractionBuilder newBuilder() {
        return (CreativeInteractionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CreativeInteractionBuilder newBuilder(AdConfig prototype) {
        return (CreativeInteractionBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AdConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public boolean hasClickConf() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ClickConfig getClickConf() {
        return clickConf_ == null ? ClickConfig.getDefaultInstance() : clickConf_;
    }

    void setClickConf(ClickConfig value) {
        value.getClass();
        clickConf_ = value;
        bitField0_ |= 0x00000001;
    }

    public boolean hasShakeConf() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ShakeConf getShakeConf() {
        return shakeConf_ == null ? ShakeConf.getDefaultInstance() : shakeConf_;
    }

    void setShakeConf(ShakeConf value) {
        value.getClass();
        shakeConf_ = value;
        bitField0_ |= 0x00000002;
    }

    public boolean hasSlideConf() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public SlideConf getSlideConf() {
        return slideConf_ == null ? SlideConf.getDefaultInstance() : slideConf_;
    }

    void setSlideConf(SlideConf value) {
        value.getClass();
        slideConf_ = value;
        bitField0_ |= 0x00000004;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdConfig();
            case NEW_BUILDER:
                return new CreativeInteractionBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "clickConf_", "shakeConf_", "slideConf_"};
                String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AdConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (AdConfig.class) {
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
