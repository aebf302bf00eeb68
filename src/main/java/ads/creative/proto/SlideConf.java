package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SlideConf extends
        GeneratedMessageLite<SlideConf, SlideConfBuilder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<SlideConf> PARSER;
    static final SlideConf DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SlideConf();
        GeneratedMessageLite.registerDefaultInstance(SlideConf.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private int direct_;
    private String imgUrl_ = "";
    private int width_;
    private int height_;
    private String text_ = "";
    private int slideLength_;
    private int duration_;

    private SlideConf() {
    }

    public static SlideConf getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SlideConfBuilder newBuilder() {
        return (SlideConfBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlideConf parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public SlideDirection getDirect() {
        SlideDirection result = SlideDirection.forNumber(direct_);
        return result == null ? SlideDirection.UNRECOGNIZED : result;
    }

    void setDirect(SlideDirection value) {
        direct_ = value.getNumber();
        bitField0_ |= 0x00000001;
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

    public String getText() {
        return text_;
    }

    void setText(String value) {
        value.getClass();
        text_ = value;
        bitField0_ |= 0x00000010;
    }

    public boolean hasSlideLength() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public int getSlideLength() {
        return slideLength_;
    }

    void setSlideLength(int value) {
        slideLength_ = value;
        bitField0_ |= 0x00000020;
    }

    public int getDuration() {
        return duration_;
    }

    void setDuration(int value) {
        duration_ = value;
        bitField0_ |= 0x00000040;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlideConf();
            case NEW_BUILDER:
                return new SlideConfBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "direct_", "imgUrl_", "width_", "height_", "text_", "slideLength_", "duration_"};
                String info = "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u1208\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1208\u0004\u0006\u1004\u0005\u0007\u1004\u0006";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SlideConf> parser = PARSER;
                if (parser == null) {
                    synchronized (SlideConf.class) {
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
