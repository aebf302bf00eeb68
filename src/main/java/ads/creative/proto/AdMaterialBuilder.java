/*
 * Fluent builder for AdMaterial. Each setter first calls copyOnWrite, so a message already
 * returned by build stays unchanged. It then hands the value to the message's package-private
 * setter, which rejects null objects and sets that field's presence bit.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AdMaterialBuilder extends
        GeneratedMessageLite.Builder<AdMaterial, AdMaterialBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Starts from AdMaterial.DEFAULT_INSTANCE, so unset fields read as empty strings, zero, or the
     * nested type's default instance.
     */
    public AdMaterialBuilder() {
        super(AdMaterial.DEFAULT_INSTANCE);
    }

    /**
     * A null value throws NullPointerException inside the message setter, before the field or its
     * presence bit changes.
     */
    public AdMaterialBuilder setTitle(String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
    }

    public AdMaterialBuilder setDesc(String value) {
        copyOnWrite();
        instance.setDesc(value);
        return this;
    }

    public AdMaterialBuilder setIcon(String value) {
        copyOnWrite();
        instance.setIcon(value);
        return this;
    }

    /**
     * Only the enum's number is stored, so reading it back goes through TemplateId.forNumber, and
     * an unmapped number reads back as UNRECOGNIZED.
     */
    public AdMaterialBuilder setTemplateId(TemplateId value) {
        copyOnWrite();
        instance.setTemplateId(value);
        return this;
    }

    public AdMaterialBuilder setActionType(ActionType value) {
        copyOnWrite();
        instance.setActionType(value);
        return this;
    }

    public AdMaterialBuilder setBtn(ButtonInfo value) {
        copyOnWrite();
        instance.setBtn(value);
        return this;
    }

    public AdMaterialBuilder setVideoInfo(VideoSettings value) {
        copyOnWrite();
        instance.setVideoInfo(value);
        return this;
    }

    /**
     * Appends rather than replaces, so adding the same ImageInfo twice gives two entries. The
     * message first copies its list into a modifiable one when needed.
     */
    public AdMaterialBuilder addImgInfo(ImageInfo value) {
        copyOnWrite();
        instance.addImgInfo(value);
        return this;
    }

    public AdMaterialBuilder setAndroidApp(AndroidApp value) {
        copyOnWrite();
        instance.setAndroidApp(value);
        return this;
    }

    public AdMaterialBuilder setAdConfig(AdConfig value) {
        copyOnWrite();
        instance.setAdConfig(value);
        return this;
    }

    public AdMaterialBuilder setVideoUrl(String value) {
        copyOnWrite();
        instance.setVideoUrl(value);
        return this;
    }

    public AdMaterialBuilder setCoverUrl(String value) {
        copyOnWrite();
        instance.setCoverUrl(value);
        return this;
    }

    public AdMaterialBuilder setAdLogo(String value) {
        copyOnWrite();
        instance.setAdLogo(value);
        return this;
    }

    public AdMaterialBuilder setAdSource(String value) {
        copyOnWrite();
        instance.setAdSource(value);
        return this;
    }

    public AdMaterialBuilder setClickThrough(ClickThrough value) {
        copyOnWrite();
        instance.setClickThrough(value);
        return this;
    }

    /**
     * A raw int with no range check, so zero or a negative value is stored and still marks
     * presence.
     */
    public AdMaterialBuilder setMaterialType(int value) {
        copyOnWrite();
        instance.setMaterialType(value);
        return this;
    }
}
