/*
 * Builds ButtonInfo messages with only text settable; the value goes into the working copy after
 * copyOnWrite detaches it.
 */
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
        // A null value throws NullPointerException; any other string sets bit 0x1, so hasText()
        // returns true.
        instance.setText(value);
        return this;
    }
}
