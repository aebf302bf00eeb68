package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ButtonInfoBuilder extends
        GeneratedMessageLite.Builder<ButtonInfo, ButtonInfoBuilder> implements
        MessageLiteOrBuilder {
    public ButtonInfoBuilder() {
        super(ButtonInfo.DEFAULT_INSTANCE);
    }

    public ButtonInfoBuilder setText(String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
    }

    public ButtonInfoBuilder setTxtColor(String value) {
        copyOnWrite();
        instance.setTxtColor(value);
        return this;
    }

    public ButtonInfoBuilder setBgColor(String value) {
        copyOnWrite();
        instance.setBgColor(value);
        return this;
    }

    public ButtonInfoBuilder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
    }

    public ButtonInfoBuilder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
    }
}
