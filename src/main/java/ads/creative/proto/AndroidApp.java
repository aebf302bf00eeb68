package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AndroidApp extends
        GeneratedMessageLite<AndroidApp, AndroidAppBuilder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<AndroidApp> PARSER;
    static final AndroidApp DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AndroidApp();
        GeneratedMessageLite.registerDefaultInstance(AndroidApp.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private String privacy_ = "";
    private String privacyLink_ = "";
    private String permission_ = "";
    private String permissionLink_ = "";
    private String appIntroduction_ = "";
    private String appIntroductionLink_ = "";
    private String regNumber_ = "";
    private String appName_ = "";
    private String developer_ = "";
    private String versionName_ = "";
    private String package_ = "";
    private String marketUrl_ = "";

    private AndroidApp() {
    }

    public static AndroidApp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AndroidAppBuilder newBuilder() {
        return (AndroidAppBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AndroidApp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public boolean hasPrivacy() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getPrivacy() {
        return privacy_;
    }

    public boolean hasPrivacyLink() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public String getPrivacyLink() {
        return privacyLink_;
    }

    void setPrivacyLink(String value) {
        value.getClass();
        privacyLink_ = value;
        bitField0_ |= 0x00000002;
    }

    public boolean hasPermission() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public String getPermission() {
        return permission_;
    }

    public boolean hasPermissionLink() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public String getPermissionLink() {
        return permissionLink_;
    }

    void setPermissionLink(String value) {
        value.getClass();
        permissionLink_ = value;
        bitField0_ |= 0x00000008;
    }

    public boolean hasAppIntroduction() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public String getAppIntroduction() {
        return appIntroduction_;
    }

    void setAppIntroduction(String value) {
        value.getClass();
        appIntroduction_ = value;
        bitField0_ |= 0x00000010;
    }

    public boolean hasAppIntroductionLink() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public String getAppIntroductionLink() {
        return appIntroductionLink_;
    }

    public boolean hasRegNumber() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public String getRegNumber() {
        return regNumber_;
    }

    public String getAppName() {
        return appName_;
    }

    void setAppName(String value) {
        value.getClass();
        appName_ = value;
        bitField0_ |= 0x00000080;
    }

    public String getDeveloper() {
        return developer_;
    }

    void setDeveloper(String value) {
        value.getClass();
        developer_ = value;
        bitField0_ |= 0x00000100;
    }

    public String getVersionName() {
        return versionName_;
    }

    public boolean hasPackage() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public String getPackage() {
        return package_;
    }

    public boolean hasMarketUrl() {
        return (bitField0_ & 0x00000800) != 0;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AndroidApp();
            case NEW_BUILDER:
                return new AndroidAppBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "privacy_", "privacyLink_", "permission_", "permissionLink_", "appIntroduction_", "appIntroductionLink_", "regNumber_", "appName_", "developer_", "versionName_", "package_", "marketUrl_"};
                String info = "\u0000\u000c\u0000\u0001\u0001\r\u000c\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u1208\u0006\u0008\u1208\u0007\t\u1208\u0008\n\u1208\t\u000b\u1208\n\r\u1208\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AndroidApp> parser = PARSER;
                if (parser == null) {
                    synchronized (AndroidApp.class) {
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
