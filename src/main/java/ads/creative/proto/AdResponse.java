package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class AdResponse extends
        GeneratedMessageLite<AdResponse, AdResponseBuilder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<AdResponse> PARSER;
    static final AdResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AdResponse();
        GeneratedMessageLite.registerDefaultInstance(AdResponse.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private String adSlotId_ = "";
    private String adId_ = "";
    private String advertiserId_ = "";
    private String campaignId_ = "";
    private String createId_ = "";
    private AdMaterial adm_;
    private Internal.ProtobufList<String> showUrl_ = GeneratedMessageLite.emptyProtobufList();
    private String dspId_ = "";
    private long ecpm_;
    private String winUrl_ = "";
    private String lossUrl_ = "";
    private int expireSeconds_;

    private AdResponse() {
    }

    public static AdResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdResponseBuilder newBuilder() {
        return (AdResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getAdSlotId() {
        return adSlotId_;
    }

    void setAdSlotId(String value) {
        value.getClass();
        adSlotId_ = value;
        bitField0_ |= 0x00000001;
    }

    public String getAdId() {
        return adId_;
    }

    void setAdId(String value) {
        value.getClass();
        adId_ = value;
        bitField0_ |= 0x00000002;
    }

    public String getAdvertiserId() {
        return advertiserId_;
    }

    public String getCampaignId() {
        return campaignId_;
    }

    public String getCreateId() {
        return createId_;
    }

    public boolean hasAdm() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public AdMaterial getAdm() {
        return adm_ == null ? AdMaterial.getDefaultInstance() : adm_;
    }

    void setAdm(AdMaterial value) {
        value.getClass();
        adm_ = value;
        bitField0_ |= 0x00000020;
    }

    public List<String> getShowUrlList() {
        return showUrl_;
    }

    void addShowUrl(String value) {
        value.getClass();
        if (!showUrl_.isModifiable()) {
            showUrl_ = GeneratedMessageLite.mutableCopy(showUrl_);
        }
        showUrl_.add(value);
    }

    public String getDspId() {
        return dspId_;
    }

    public long getEcpm() {
        return ecpm_;
    }

    void setEcpm(long value) {
        ecpm_ = value;
        bitField0_ |= 0x00000080;
    }

    public String getWinUrl() {
        return winUrl_;
    }

    void setWinUrl(String value) {
        value.getClass();
        winUrl_ = value;
        bitField0_ |= 0x00000100;
    }

    public String getLossUrl() {
        return lossUrl_;
    }

    void setLossUrl(String value) {
        value.getClass();
        lossUrl_ = value;
        bitField0_ |= 0x00000200;
    }

    public int getExpireSeconds() {
        return expireSeconds_;
    }

    void setExpireSeconds(int value) {
        expireSeconds_ = value;
        bitField0_ |= 0x00000400;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdResponse();
            case NEW_BUILDER:
                return new AdResponseBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "adSlotId_", "adId_", "advertiserId_", "campaignId_", "createId_", "adm_", "showUrl_", "dspId_", "ecpm_", "winUrl_", "lossUrl_", "expireSeconds_"};
                String info = "\u0000\u000c\u0000\u0001\u0001\u000c\u000c\u0000\u0001\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1009\u0005\u0007\u021a\u0008\u1208\u0006\t\u1002\u0007\n\u1208\u0008\u000b\u1208\t\u000c\u1004\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AdResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AdResponse.class) {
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
