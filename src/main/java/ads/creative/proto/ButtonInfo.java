package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ButtonInfo extends
        GeneratedMessageLite<ButtonInfo, ButtonInfoBuilder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<ButtonInfo> PARSER;
    static final ButtonInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ButtonInfo();
        GeneratedMessageLite.registerDefaultInstance(ButtonInfo.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private String text_ = "";
    private String txtColor_ = "";
    private String bgColor_ = "";
    private int width_;
    private int height_;

    private ButtonInfo() {
    }

    public static ButtonInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ButtonInfoBuilder newBuilder() {
        return (ButtonInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ButtonInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public boolean hasText() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getText() {
        return text_;
    }

    void setText(String value) {
        value.getClass();
        text_ = value;
        bitField0_ |= 0x00000001;
    }

    public String getTxtColor() {
        return txtColor_;
    }

    public String getBgColor() {
        return bgColor_;
    }

    public int getWidth() {
        return width_;
    }

    public int getHeight() {
        return height_;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ButtonInfo();
            case NEW_BUILDER:
                return new ButtonInfoBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "text_", "txtColor_", "bgColor_", "width_", "height_"};
                String info = "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1004\u0003\u0005\u1004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ButtonInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ButtonInfo.class) {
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
