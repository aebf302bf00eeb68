/*
 * Fluent builder for VideoSettings messages. Each setter first calls copyOnWrite and then writes
 * one field into the builder's instance, so messages already built keep their values. Duration,
 * voice and auto-play go through static VideoSettings helpers that take the instance; rewardWait
 * goes through an instance method.
 */
package ads.creative.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VideoInfoBuilder extends
        GeneratedMessageLite.Builder<VideoSettings, VideoInfoBuilder> implements
        MessageLiteOrBuilder {
    public VideoInfoBuilder() {
        super(VideoSettings.DEFAULT_INSTANCE);
    }

    public VideoInfoBuilder setDuration(int value) {
        copyOnWrite();
        VideoSettings.setDuration(instance, value);
        return this;
    }

    public VideoInfoBuilder setHasVoice(boolean value) {
        copyOnWrite();
        VideoSettings.setHasVoice(instance, value);
        return this;
    }

    public VideoInfoBuilder setAutoPlay(AutoPlay value) {
        copyOnWrite();
        VideoSettings.setAutoPlay(instance, value);
        return this;
    }

    public VideoInfoBuilder setRewardWait(int value) {
        copyOnWrite();
        instance.setRewardWait(value);
        return this;
    }
}
