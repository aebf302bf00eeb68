/*
 * Fluent builder for AndroidApp that sets five of its string fields. Each setter runs copyOnWrite,
 * and then the message setter rejects null and sets the field's presence bit. As a result,
 * hasPrivacyLink and similar checks report true even for an empty string.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AndroidAppBuilder extends
        GeneratedMessageLite.Builder<AndroidApp, AndroidAppBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Starts from the default instance, where every string is empty and no presence bit is set.
     */
    public AndroidAppBuilder() {
        super(AndroidApp.DEFAULT_INSTANCE);
    }

    public AndroidAppBuilder setPrivacyLink(String value) {
        copyOnWrite();
        instance.setPrivacyLink(value);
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
}
