package ads.creative.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AdRenderInfo extends
        GeneratedMessageLite<AdRenderInfo,
                AdRenderInfoBuilder> implements
        MessageLiteOrBuilder {

    public static final int RENDERWAY_FIELD_NUMBER = 1;
    public static final int SCREENORIENTATION_FIELD_NUMBER = 2;
    public static final int ISFULLSCREEN_FIELD_NUMBER = 3;
    public static final int CREATIVEINTERACTION_FIELD_NUMBER = 4;
    public static final int VIDEOINFO_FIELD_NUMBER = 5;
    public static final int ISSHOWREWARDCONTENT_FIELD_NUMBER = 6;
    public static final int ASSETS_FIELD_NUMBER = 7;
    private static volatile Parser<AdRenderInfo> PARSER;
    static final AdRenderInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AdRenderInfo();
        GeneratedMessageLite.registerDefaultInstance(AdRenderInfo.class, DEFAULT_INSTANCE);
    }

    private AdConfig creativeInteraction_;
    private VideoSettings videoInfo_;
    private Internal.ProtobufList<AdAsset> assets_;
    private int bitField0_;
    private int renderWay_;
    private int screenOrientation_;
    private int isFullScreen_;
    private boolean isShowRewardContent_;

    private AdRenderInfo() {
        assets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addAllAssets(Iterable<? extends AdAsset> iterable) {
        ensureAssetsIsMutable();
        AbstractMessageLite.addAll(iterable, assets_);
    }

    private void addAssets(
            int i, AdAsset adAsset) {
        adAsset.getClass();
        ensureAssetsIsMutable();
        assets_.add(i, adAsset);
    }

    private void addAssets(AdAsset adAsset) {
        adAsset.getClass();
        ensureAssetsIsMutable();
        assets_.add(adAsset);
    }

    private void clearAssets() {
        assets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearCreativeInteraction() {
        creativeInteraction_ = null;
        bitField0_ = (bitField0_ & ~0x00000008);
    }

    private void clearIsFullScreen() {
        bitField0_ = (bitField0_ & ~0x00000004);
        isFullScreen_ = 0;
    }

    private void clearIsShowRewardContent() {
        bitField0_ = (bitField0_ & ~0x00000020);
        isShowRewardContent_ = false;
    }

    private void clearRenderWay() {
        bitField0_ = (bitField0_ & ~0x00000001);
        renderWay_ = 0;
    }

    private void clearScreenOrientation() {
        bitField0_ = (bitField0_ & ~0x00000002);
        screenOrientation_ = 0;
    }

    private void clearVideoInfo() {
        videoInfo_ = null;
        bitField0_ = (bitField0_ & ~0x00000010);
    }

    // Replaces a shared immutable list with a mutable copy before it is changed.
    private void ensureAssetsIsMutable() {
        Internal.ProtobufList<AdAsset> tmp = assets_;
        if (!tmp.isModifiable()) {
            assets_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static AdRenderInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCreativeInteraction(AdConfig creativeInteraction) {
        creativeInteraction.getClass();
        if (creativeInteraction_ != null &&
                creativeInteraction_ != AdConfig.getDefaultInstance()) {
            creativeInteraction_ =
                    ((CreativeInteractionBuilder) AdConfig.newBuilder(creativeInteraction_).mergeFrom(creativeInteraction)).buildPartial();
        } else {
            creativeInteraction_ = creativeInteraction;
        }
        bitField0_ |= 0x00000008;
    }

    private void mergeVideoInfo(VideoSettings videoSettings) {
        videoSettings.getClass();
        if (videoInfo_ != null &&
                videoInfo_ != VideoSettings.getDefaultInstance()) {
            videoInfo_ =
                    ((VideoInfoBuilder) VideoSettings.newBuilder(videoInfo_).mergeFrom(videoSettings)).buildPartial();
        } else {
            videoInfo_ = videoSettings;
        }
        bitField0_ |= 0x00000010;
    }

    public static AdRenderInfoBuilder newBuilder() {
        return (AdRenderInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<AdRenderInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AdRenderInfo parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AdRenderInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdRenderInfo parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AdRenderInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdRenderInfo parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AdRenderInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdRenderInfo parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AdRenderInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdRenderInfo parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    private void removeAssets(int index) {
        ensureAssetsIsMutable();
        assets_.remove(index);
    }

    private void setAssets(
            int index, AdAsset adAsset) {
        adAsset.getClass();
        ensureAssetsIsMutable();
        assets_.set(index, adAsset);
    }

    private void setCreativeInteraction(AdConfig creativeInteraction) {
        creativeInteraction.getClass();
        creativeInteraction_ = creativeInteraction;
        bitField0_ |= 0x00000008;
    }

    public int getIsFullScreen() {
        return isFullScreen_;
    }

    public static AdRenderInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdRenderInfo parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AdRenderInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void setIsFullScreen(int value) {
        bitField0_ |= 0x00000004;
        isFullScreen_ = value;
    }

    private void setIsShowRewardContent(boolean value) {
        bitField0_ |= 0x00000020;
        isShowRewardContent_ = value;
    }

    private void setRenderWay(RenderWay value) {
        renderWay_ = value.getNumber();
        bitField0_ |= 0x00000001;
    }

    public RenderWay getRenderWay() {
        RenderWay result;
        switch (renderWay_) {
            case 0:
                result = RenderWay.RW_UNKNOWN;
                break;
            case 1:
                result = RenderWay.RW_TEMPLATE;
                break;
            case 2:
                result = RenderWay.RW_SELF;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? RenderWay.UNRECOGNIZED : result;
    }

    private void setRenderWayValue(int value) {
        bitField0_ |= 0x00000001;
        renderWay_ = value;
    }

    public int getRenderWayValue() {
        return renderWay_;
    }

    private void setScreenOrientation(ScreenOrientation value) {
        screenOrientation_ = value.getNumber();
        bitField0_ |= 0x00000002;
    }

    private void setScreenOrientationValue(int value) {
        bitField0_ |= 0x00000002;
        screenOrientation_ = value;
    }

    private void setVideoInfo(VideoSettings videoInfo) {
        videoInfo.getClass();
        videoInfo_ = videoInfo;
        bitField0_ |= 0x00000010;
    }

    public List<AdAsset> getAssetsList() {
        return assets_;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AdRenderInfo();
            }
            case NEW_BUILDER: {
                return new AdRenderInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "renderWay_",
                        "screenOrientation_",
                        "isFullScreen_",
                        "creativeInteraction_",
                        "videoInfo_",
                        "isShowRewardContent_",
                        "assets_",
                        AdAsset.class,
                };
                String info =
                        "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u100c\u0000\u0002" +
                                "\u100c\u0001\u0003\u100b\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1007" +
                                "\u0005\u0007\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AdRenderInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (AdRenderInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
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
        }
        throw new UnsupportedOperationException();
    }

    public AdConfig getCreativeInteraction() {
        return creativeInteraction_ == null ? AdConfig.getDefaultInstance() : creativeInteraction_;
    }

    public boolean getIsShowRewardContent() {
        return isShowRewardContent_;
    }

    public ScreenOrientation getScreenOrientation() {
        ScreenOrientation result;
        switch (screenOrientation_) {
            case 0:
                result = ScreenOrientation.SO_UNKNOWN;
                break;
            case 1:
                result = ScreenOrientation.SO_Horizontal;
                break;
            case 2:
                result = ScreenOrientation.SO_Vertical;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? ScreenOrientation.UNRECOGNIZED : result;
    }

    public int getScreenOrientationValue() {
        return screenOrientation_;
    }

    public VideoSettings getVideoInfo() {
        return videoInfo_ == null ? VideoSettings.getDefaultInstance() : videoInfo_;
    }

    public boolean hasCreativeInteraction() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public boolean hasIsFullScreen() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public boolean hasIsShowRewardContent() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    public boolean hasRenderWay() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public AdAssetOrBuilder getAssetsOrBuilder(int i) {
        return assets_.get(i);
    }

    public boolean hasScreenOrientation() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public List<? extends AdAssetOrBuilder>
    getAssetsOrBuilderList() {
        return assets_;
    }

    public boolean hasVideoInfo() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    public int getAssetsCount() {
        return assets_.size();
    }

    public AdAsset getAssets(int index) {
        return assets_.get(index);
    }

    public static AdRenderInfoBuilder newBuilder(AdRenderInfo prototype) {
        return (AdRenderInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
