package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class AdMaterial extends
        GeneratedMessageLite<AdMaterial, AdMaterialBuilder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<AdMaterial> PARSER;
    static final AdMaterial DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AdMaterial();
        GeneratedMessageLite.registerDefaultInstance(AdMaterial.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private String title_ = "";
    private String desc_ = "";
    private String icon_ = "";
    private String subTitle_ = "";
    private int templateId_;
    private int adType_;
    private int actionType_;
    private ButtonInfo btn_;
    private VideoSettings videoInfo_;
    private Internal.ProtobufList<ImageInfo> imgInfo_ = GeneratedMessageLite.emptyProtobufList();
    private AndroidApp androidApp_;
    private AdConfig adConfig_;
    private String videoUrl_ = "";
    private String coverUrl_ = "";
    private String adLogo_ = "";
    private String adSource_ = "";
    private ClickThrough clickThrough_;
    private int closeMode_;
    private int materialType_;

    private AdMaterial() {
    }

    public static AdMaterial getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdMaterialBuilder newBuilder() {
        return (AdMaterialBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdMaterial parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public String getTitle() {
        return title_;
    }

    void setTitle(String value) {
        value.getClass();
        title_ = value;
        bitField0_ |= 0x00000001;
    }

    public boolean hasDesc() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public String getDesc() {
        return desc_;
    }

    void setDesc(String value) {
        value.getClass();
        desc_ = value;
        bitField0_ |= 0x00000002;
    }

    public boolean hasIcon() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public String getIcon() {
        return icon_;
    }

    void setIcon(String value) {
        value.getClass();
        icon_ = value;
        bitField0_ |= 0x00000004;
    }

    public String getSubTitle() {
        return subTitle_;
    }

    public boolean hasTemplateId() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public TemplateId getTemplateId() {
        TemplateId result = TemplateId.forNumber(templateId_);
        return result == null ? TemplateId.UNRECOGNIZED : result;
    }

    void setTemplateId(TemplateId value) {
        templateId_ = value.getNumber();
        bitField0_ |= 0x00000010;
    }

    public AdType getAdType() {
        AdType result = AdType.forNumber(adType_);
        return result == null ? AdType.UNRECOGNIZED : result;
    }

    public int getAdTypeValue() {
        return adType_;
    }

    public ActionType getActionType() {
        ActionType result = ActionType.forNumber(actionType_);
        return result == null ? ActionType.UNRECOGNIZED : result;
    }

    void setActionType(ActionType value) {
        actionType_ = value.getNumber();
        bitField0_ |= 0x00000040;
    }

    public boolean hasBtn() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public ButtonInfo getBtn() {
        return btn_ == null ? ButtonInfo.getDefaultInstance() : btn_;
    }

    void setBtn(ButtonInfo value) {
        value.getClass();
        btn_ = value;
        bitField0_ |= 0x00000080;
    }

    public boolean hasVideoInfo() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public VideoSettings getVideoInfo() {
        return videoInfo_ == null ? VideoSettings.getDefaultInstance() : videoInfo_;
    }

    void setVideoInfo(VideoSettings value) {
        value.getClass();
        videoInfo_ = value;
        bitField0_ |= 0x00000100;
    }

    public List<ImageInfo> getImgInfoList() {
        return imgInfo_;
    }

    public int getImgInfoCount() {
        return imgInfo_.size();
    }

    public ImageInfo getImgInfo(int index) {
        return imgInfo_.get(index);
    }

    void addImgInfo(ImageInfo value) {
        value.getClass();
        if (!imgInfo_.isModifiable()) {
            imgInfo_ = GeneratedMessageLite.mutableCopy(imgInfo_);
        }
        imgInfo_.add(value);
    }

    public boolean hasAndroidApp() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public AndroidApp getAndroidApp() {
        return androidApp_ == null ? AndroidApp.getDefaultInstance() : androidApp_;
    }

    void setAndroidApp(AndroidApp value) {
        value.getClass();
        androidApp_ = value;
        bitField0_ |= 0x00000200;
    }

    public AdConfig getAdConfig() {
        return adConfig_ == null ? AdConfig.getDefaultInstance() : adConfig_;
    }

    void setAdConfig(AdConfig value) {
        value.getClass();
        adConfig_ = value;
        bitField0_ |= 0x00000400;
    }

    public String getVideoUrl() {
        return videoUrl_;
    }

    void setVideoUrl(String value) {
        value.getClass();
        videoUrl_ = value;
        bitField0_ |= 0x00000800;
    }

    public String getCoverUrl() {
        return coverUrl_;
    }

    void setCoverUrl(String value) {
        value.getClass();
        coverUrl_ = value;
        bitField0_ |= 0x00001000;
    }

    public String getAdLogo() {
        return adLogo_;
    }

    void setAdLogo(String value) {
        value.getClass();
        adLogo_ = value;
        bitField0_ |= 0x00002000;
    }

    public String getAdSource() {
        return adSource_;
    }

    void setAdSource(String value) {
        value.getClass();
        adSource_ = value;
        bitField0_ |= 0x00004000;
    }

    public ClickThrough getClickThrough() {
        return clickThrough_ == null ? ClickThrough.getDefaultInstance() : clickThrough_;
    }

    void setClickThrough(ClickThrough value) {
        value.getClass();
        clickThrough_ = value;
        bitField0_ |= 0x00008000;
    }

    public int getCloseMode() {
        return closeMode_;
    }

    public int getMaterialType() {
        return materialType_;
    }

    void setMaterialType(int value) {
        materialType_ = value;
        bitField0_ |= 0x00020000;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdMaterial();
            case NEW_BUILDER:
                return new AdMaterialBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "title_", "desc_", "icon_", "subTitle_", "templateId_", "adType_", "actionType_", "btn_", "videoInfo_", "imgInfo_", ImageInfo.class, "androidApp_", "adConfig_", "videoUrl_", "coverUrl_", "adLogo_", "adSource_", "clickThrough_", "closeMode_", "materialType_"};
                String info = "\u0000\u0013\u0000\u0001\u0001\u0013\u0013\u0000\u0001\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u100c\u0004\u0006\u100c\u0005\u0007\u100c\u0006\u0008\u1009\u0007\t\u1009\u0008\n\u001b\u000b\u1009\t\u000c\u1009\n\r\u1208\u000b\u000e\u1208\u000c\u000f\u1208\r\u0010\u1208\u000e\u0011\u1009\u000f\u0012\u1004\u0010\u0013\u1004\u0011";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AdMaterial> parser = PARSER;
                if (parser == null) {
                    synchronized (AdMaterial.class) {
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
