package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ShakeConf extends
        GeneratedMessageLite<ShakeConf, ShakeConfBuilder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<ShakeConf> PARSER;
    static final ShakeConf DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ShakeConf();
        GeneratedMessageLite.registerDefaultInstance(ShakeConf.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private int type_;
    private int maxJump_;
    private ImageInfo arrow_;
    private String imgUrl_ = "";
    private int width_;
    private int height_;
    private String text_ = "";
    private Internal.ProtobufList<RotateDegree> rotateDegree_ = GeneratedMessageLite.emptyProtobufList();
    private double thresholds_;
    private int duration_;

    private ShakeConf() {
    }

    public static ShakeConf getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ShakeConfBuilder newBuilder() {
        return (ShakeConfBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ShakeConf parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public ShakeType getType() {
        ShakeType result = ShakeType.forNumber(type_);
        return result == null ? ShakeType.UNRECOGNIZED : result;
    }

    void setType(ShakeType value) {
        type_ = value.getNumber();
        bitField0_ |= 0x00000001;
    }

    public boolean hasMaxJump() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public int getMaxJump() {
        return maxJump_;
    }

    void setMaxJump(int value) {
        maxJump_ = value;
        bitField0_ |= 0x00000002;
    }

    public boolean hasArrow() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public ImageInfo getArrow() {
        return arrow_ == null ? ImageInfo.getDefaultInstance() : arrow_;
    }

    void setArrow(ImageInfo value) {
        value.getClass();
        arrow_ = value;
        bitField0_ |= 0x00000004;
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

    public int getRotateDegreeCount() {
        return rotateDegree_.size();
    }

    public RotateDegree getRotateDegree(int index) {
        return rotateDegree_.get(index);
    }

    void addRotateDegree(RotateDegree value) {
        value.getClass();
        if (!rotateDegree_.isModifiable()) {
            rotateDegree_ = GeneratedMessageLite.mutableCopy(rotateDegree_);
        }
        rotateDegree_.add(value);
    }

    public boolean hasThresholds() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public double getThresholds() {
        return thresholds_;
    }

    void setThresholds(double value) {
        thresholds_ = value;
        bitField0_ |= 0x00000080;
    }

    public int getDuration() {
        return duration_;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ShakeConf();
            case NEW_BUILDER:
                return new ShakeConfBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "type_", "maxJump_", "arrow_", "imgUrl_", "width_", "height_", "text_", "rotateDegree_", RotateDegree.class, "thresholds_", "duration_"};
                String info = "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0001\u0000\u0001\u100c\u0000\u0002\u1004\u0001\u0003\u1009\u0002\u0004\u1208\u0003\u0005\u1004\u0004\u0006\u1004\u0005\u0007\u1208\u0006\u0008\u001b\t\u1000\u0007\n\u1004\u0008";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ShakeConf> parser = PARSER;
                if (parser == null) {
                    synchronized (ShakeConf.class) {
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
