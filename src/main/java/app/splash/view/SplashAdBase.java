/*
 * Base for the splash views. bindData keeps adHandler as adData when it is a SplashAction, and
 * both load signals report the show to it with rootView.
 */
package app.splash.view;

import ad.view.action.AdViewHolder;
import app.splash.SplashAction;

/**
 * 开屏上的视图承载器的基类
 */
public abstract class SplashAdBase extends AdViewHolder {

    public SplashAction adData;

    @Override
    public void bindData() {
        // Otherwise adData keeps its earlier value, which is null on the first bind, so subclasses
        // check it before use.
        if (adHandler instanceof SplashAction) {
            adData = (SplashAction) adHandler;
        }
    }

    public final void onLoaded(AdLoaded signal) {
        if (adData != null) {
            adData.onShow(rootView);
        }
    }

    public final void onVideoShown(DisplayTimerCallback signal) {
        if (adData != null) {
            adData.onShow(rootView);
        }
    }
}
