package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BidResponse extends
        GeneratedMessageLite<BidResponse, BidResponseBuilder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<BidResponse> PARSER;
    static final BidResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BidResponse();
        GeneratedMessageLite.registerDefaultInstance(BidResponse.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private String requestId_ = "";
    private int nbr_;
    private Internal.ProtobufList<AdResponse> ads_ = GeneratedMessageLite.emptyProtobufList();

    private BidResponse() {
    }

    public static BidResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BidResponseBuilder newBuilder() {
        return (BidResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BidResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getRequestId() {
        return requestId_;
    }

    void setRequestId(String value) {
        value.getClass();
        requestId_ = value;
        bitField0_ |= 0x00000001;
    }

    public int getNbr() {
        return nbr_;
    }

    public List<AdResponse> getAdsList() {
        return ads_;
    }

    public int getAdsCount() {
        return ads_.size();
    }

    void addAds(AdResponse value) {
        value.getClass();
        if (!ads_.isModifiable()) {
            ads_ = GeneratedMessageLite.mutableCopy(ads_);
        }
        ads_.add(value);
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BidResponse();
            case NEW_BUILDER:
                return new BidResponseBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "requestId_", "nbr_", "ads_", AdResponse.class};
                String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1208\u0000\u0002\u1004\u0001\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<BidResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (BidResponse.class) {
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
