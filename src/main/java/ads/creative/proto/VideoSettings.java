package ads.creative.proto;

public final class VideoSettings extends
        com.google.protobuf.GeneratedMessageLite<
                        VideoSettings, VideoInfoBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private VideoSettings() {
    }

    // Static entry points to the private mutators below.
    public static void setHasVoice(VideoSettings message, boolean value) {
        message.setHasVoice(value);
    }

    public static void clearHasVoice(VideoSettings message) {
        message.clearHasVoice();
    }

    public static void setAutoPlayValue(VideoSettings message, int value) {
        message.setAutoPlayValue(value);
    }

    public static void setAutoPlay(VideoSettings message, AutoPlay value) {
        message.setAutoPlay(value);
    }

    public static void clearAutoPlay(VideoSettings message) {
        message.clearAutoPlay();
    }

    public static void setDuration(VideoSettings message, int value) {
        message.setDuration(value);
    }

    public static void clearDuration(VideoSettings message) {
        message.clearDuration();
    }

    private int bitField0_;
    private int rewardWait_;
    private java.lang.String tipsSuffix_ = "";

    public boolean hasRewardWait() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public int getRewardWait() {
        return rewardWait_;
    }

    void setRewardWait(int value) {
        bitField0_ |= 0x00000008;
        rewardWait_ = value;
    }

    public boolean hasTipsSuffix() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    public java.lang.String getTipsSuffix() {
        return tipsSuffix_;
    }

    public static final int DURATION_FIELD_NUMBER = 3;
    private int duration_;

    /**
     * <code>optional uint32 duration = 3;</code>
     *
     * @return Whether the duration field is set.
     */
    public boolean hasDuration() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional uint32 duration = 3;</code>
     *
     * @return The duration.
     */
    public int getDuration() {
        return duration_;
    }

    /**
     * <code>optional uint32 duration = 3;</code>
     *
     * @param value The duration to set.
     */
    private void setDuration(int value) {
        bitField0_ |= 0x00000004;
        duration_ = value;
    }

    /**
     * <code>optional uint32 duration = 3;</code>
     */
    private void clearDuration() {
        bitField0_ = (bitField0_ & ~0x00000004);
        duration_ = 0;
    }

    public static final int HASVOICE_FIELD_NUMBER = 4;
    private boolean hasVoice_;

    /**
     * <code>optional bool hasVoice = 4;</code>
     *
     * @return Whether the hasVoice field is set.
     */
    public boolean hasHasVoice() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional bool hasVoice = 4;</code>
     *
     * @return The hasVoice.
     */
    public boolean getHasVoice() {
        return hasVoice_;
    }

    /**
     * <code>optional bool hasVoice = 4;</code>
     *
     * @param value The hasVoice to set.
     */
    private void setHasVoice(boolean value) {
        bitField0_ |= 0x00000001;
        hasVoice_ = value;
    }

    /**
     * <code>optional bool hasVoice = 4;</code>
     */
    private void clearHasVoice() {
        bitField0_ = (bitField0_ & ~0x00000001);
        hasVoice_ = false;
    }

    public static final int AUTOPLAY_FIELD_NUMBER = 5;
    private int autoPlay_;

    /**
     * <code>optional AutoPlay autoPlay = 5;</code>
     *
     * @return Whether the autoPlay field is set.
     */
    public boolean hasAutoPlay() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional AutoPlay autoPlay = 5;</code>
     *
     * @return The enum numeric value on the wire for autoPlay.
     */
    public int getAutoPlayValue() {
        return autoPlay_;
    }

    /**
     * <code>optional AutoPlay autoPlay = 5;</code>
     *
     * @return The autoPlay.
     */
    public AutoPlay getAutoPlay() {
        AutoPlay result;
        switch (autoPlay_) {
            case 0:
                result = AutoPlay.AP_UNKNOWN;
                break;
            case 1:
                result = AutoPlay.AP_NETWORK;
                break;
            case 2:
                result = AutoPlay.AP_WIFI;
                break;
            case 3:
                result = AutoPlay.AP_NO;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? AutoPlay.UNRECOGNIZED : result;
    }

    /**
     * <code>optional AutoPlay autoPlay = 5;</code>
     *
     * @param value The enum numeric value on the wire for autoPlay to set.
     */
    private void setAutoPlayValue(int value) {
        bitField0_ |= 0x00000002;
        autoPlay_ = value;
    }

    /**
     * <code>optional AutoPlay autoPlay = 5;</code>
     *
     * @param value The autoPlay to set.
     */
    private void setAutoPlay(AutoPlay value) {
        autoPlay_ = value.getNumber();
        bitField0_ |= 0x00000002;
    }

    /**
     * <code>optional AutoPlay autoPlay = 5;</code>
     */
    private void clearAutoPlay() {
        bitField0_ = (bitField0_ & ~0x00000002);
        autoPlay_ = 0;
    }

    public static VideoSettings parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static VideoSettings parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoSettings parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static VideoSettings parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoSettings parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static VideoSettings parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoSettings parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static VideoSettings parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoSettings parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoSettings parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoSettings parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static VideoSettings parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoInfoBuilder newBuilder() {
        return (VideoInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VideoInfoBuilder newBuilder(VideoSettings prototype) {
        return (VideoInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VideoSettings();
            }
            case NEW_BUILDER: {
                return new VideoInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "rewardWait_",
                        "tipsSuffix_",
                        "duration_",
                        "hasVoice_",
                        "autoPlay_",
                };
                java.lang.String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100b\u0003\u0002\u1208\u0004" +
                                "\u0003\u100b\u0002\u0004" +
                                "\u1007\u0000\u0005\u100c\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<VideoSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (VideoSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<VideoSettings>(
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

    static final VideoSettings DEFAULT_INSTANCE;

    static {
        VideoSettings defaultInstance = new VideoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                VideoSettings.class, defaultInstance);
    }

    public static VideoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VideoSettings> PARSER;

    public static com.google.protobuf.Parser<VideoSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
