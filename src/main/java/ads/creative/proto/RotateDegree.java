package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class RotateDegree extends
        GeneratedMessageLite<RotateDegree, RotateDegreeBuilder> implements
        RotateDegreeOrBuilder {
    private static volatile Parser<RotateDegree> PARSER;
    static final RotateDegree DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RotateDegree();
        GeneratedMessageLite.registerDefaultInstance(RotateDegree.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private int degree_;
    private int direction_;

    private RotateDegree() {
    }

    public static RotateDegree getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RotateDegreeBuilder newBuilder() {
        return (RotateDegreeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RotateDegree parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public int getDegree() {
        return degree_;
    }

    void setDegree(int value) {
        degree_ = value;
        bitField0_ |= 0x00000001;
    }

    public RotateDirection getDirection() {
        RotateDirection result = RotateDirection.forNumber(direction_);
        return result == null ? RotateDirection.UNRECOGNIZED : result;
    }

    void setDirection(RotateDirection value) {
        direction_ = value.getNumber();
        bitField0_ |= 0x00000002;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RotateDegree();
            case NEW_BUILDER:
                return new RotateDegreeBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "degree_", "direction_"};
                String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u100c\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<RotateDegree> parser = PARSER;
                if (parser == null) {
                    synchronized (RotateDegree.class) {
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
