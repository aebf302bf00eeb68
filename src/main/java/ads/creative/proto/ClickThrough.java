package ads.creative.proto;

public final class ClickThrough extends
        com.google.protobuf.GeneratedMessageLite<
                        ClickThrough, ClickThroughBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private ClickThrough() {
        url_ = "";
        lpOpenUrl_ = "";
    }

    // Static entry points to the private mutators below.
    public static void setUrl(ClickThrough message, java.lang.String value) {
        message.setUrl(value);
    }

    public static void clearUrl(ClickThrough message) {
        message.clearUrl();
    }

    public static void setUrlBytes(ClickThrough message, com.google.protobuf.ByteString value) {
        message.setUrlBytes(value);
    }

    public static void setLpOpenUrl(ClickThrough message, java.lang.String value) {
        message.setLpOpenUrl(value);
    }

    public static void clearLpOpenUrl(ClickThrough message) {
        message.clearLpOpenUrl();
    }

    public static void setLpOpenUrlBytes(ClickThrough message, com.google.protobuf.ByteString value) {
        message.setLpOpenUrlBytes(value);
    }

    private int bitField0_;
    public static final int URL_FIELD_NUMBER = 2;
    private java.lang.String url_;

    /**
     * <code>optional string url = 2;</code>
     *
     * @return Whether the url field is set.
     */
    public boolean hasUrl() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional string url = 2;</code>
     *
     * @return The url.
     */
    public java.lang.String getUrl() {
        return url_;
    }

    /**
     * <code>optional string url = 2;</code>
     *
     * @return The bytes for url.
     */
    public com.google.protobuf.ByteString
            getUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }

    /**
     * <code>optional string url = 2;</code>
     *
     * @param value The url to set.
     */
    private void setUrl(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        url_ = value;
    }

    /**
     * <code>optional string url = 2;</code>
     */
    private void clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        url_ = getDefaultInstance().getUrl();
    }

    /**
     * <code>optional string url = 2;</code>
     *
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.GeneratedMessageLite.checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int LPOPENURL_FIELD_NUMBER = 9;
    private java.lang.String lpOpenUrl_;

    /**
     * <code>optional string lpOpenUrl = 9;</code>
     *
     * @return Whether the lpOpenUrl field is set.
     */
    public boolean hasLpOpenUrl() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional string lpOpenUrl = 9;</code>
     *
     * @return The lpOpenUrl.
     */
    public java.lang.String getLpOpenUrl() {
        return lpOpenUrl_;
    }

    /**
     * <code>optional string lpOpenUrl = 9;</code>
     *
     * @return The bytes for lpOpenUrl.
     */
    public com.google.protobuf.ByteString
            getLpOpenUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(lpOpenUrl_);
    }

    /**
     * <code>optional string lpOpenUrl = 9;</code>
     *
     * @param value The lpOpenUrl to set.
     */
    private void setLpOpenUrl(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        lpOpenUrl_ = value;
    }

    /**
     * <code>optional string lpOpenUrl = 9;</code>
     */
    private void clearLpOpenUrl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lpOpenUrl_ = getDefaultInstance().getLpOpenUrl();
    }

    /**
     * <code>optional string lpOpenUrl = 9;</code>
     *
     * @param value The bytes for lpOpenUrl to set.
     */
    private void setLpOpenUrlBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.GeneratedMessageLite.checkByteStringIsUtf8(value);
        lpOpenUrl_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    public static ClickThrough parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ClickThrough parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClickThrough parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ClickThrough parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClickThrough parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ClickThrough parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClickThrough parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ClickThrough parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClickThrough parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ClickThrough parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClickThrough parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ClickThrough parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClickThroughBuilder newBuilder() {
        return (ClickThroughBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ClickThroughBuilder newBuilder(ClickThrough prototype) {
        return (ClickThroughBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClickThrough();
            }
            case NEW_BUILDER: {
                return new ClickThroughBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "url_",
                        "lpOpenUrl_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0001\u0002\t\u0002\u0000\u0000\u0000\u0002\u1208\u0000\t\u1208" +
                                "\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ClickThrough> parser = PARSER;
                if (parser == null) {
                    synchronized (ClickThrough.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ClickThrough>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static final ClickThrough DEFAULT_INSTANCE;

    static {
        ClickThrough defaultInstance = new ClickThrough();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ClickThrough.class, defaultInstance);
    }

    public static ClickThrough getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ClickThrough> PARSER;

    public static com.google.protobuf.Parser<ClickThrough> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
