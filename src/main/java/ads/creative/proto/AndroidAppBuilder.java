package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AndroidAppBuilder extends
        GeneratedMessageLite.Builder<AndroidApp, AndroidAppBuilder> implements
        MessageLiteOrBuilder {
    public AndroidAppBuilder() {
        super(AndroidApp.DEFAULT_INSTANCE);
    }

    public AndroidAppBuilder setPrivacy(String value) {
        copyOnWrite();
        instance.setPrivacy(value);
        return this;
    }

    public AndroidAppBuilder setPrivacyLink(String value) {
        copyOnWrite();
        instance.setPrivacyLink(value);
        return this;
    }

    public AndroidAppBuilder setPermission(String value) {
        copyOnWrite();
        instance.setPermission(value);
        return this;
    }

    public AndroidAppBuilder setPermissionLink(String value) {
        copyOnWrite();
        instance.setPermissionLink(value);
        return this;
    }

    public AndroidAppBuilder setAppIntroduction(String value) {
        copyOnWrite();
        instance.setAppIntroduction(value);
        return this;
    }

    public AndroidAppBuilder setAppIntroductionLink(String value) {
        copyOnWrite();
        instance.setAppIntroductionLink(value);
        return this;
    }

    public AndroidAppBuilder setRegNumber(String value) {
        copyOnWrite();
        instance.setRegNumber(value);
        return this;
    }

    public AndroidAppBuilder setAppName(String value) {
        copyOnWrite();
        instance.setAppName(value);
        return this;
    }

    public AndroidAppBuilder setDeveloper(String value) {
        copyOnWrite();
        instance.setDeveloper(value);
        return this;
    }

    public AndroidAppBuilder setVersionName(String value) {
        copyOnWrite();
        instance.setVersionName(value);
        return this;
    }

    public AndroidAppBuilder setPackage(String value) {
        copyOnWrite();
        instance.setPackage(value);
        return this;
    }

    public AndroidAppBuilder setMarketUrl(String value) {
        copyOnWrite();
        instance.setMarketUrl(value);
        return this;
    }
}
