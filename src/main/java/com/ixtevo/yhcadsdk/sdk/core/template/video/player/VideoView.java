/*
 * A thin VideoPlayer subclass whose shorter constructors chain to the three-argument one, passing
 * a null attribute set and a zero default style.
 */
package com.ixtevo.yhcadsdk.sdk.core.template.video.player;

import android.content.Context;
import android.util.AttributeSet;

import adsdk.internal.core.player.VideoPlayer;

public class VideoView extends VideoPlayer {

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
