/*
 * Splash ad. Its View is obtained together with the listener that receives show, click, end, error
 * and skip events.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.ads;

import android.view.View;

public interface YHCSplashAd extends YHCClientBidding, YHCIBaseAd {
	/**
	 * The listener is passed here rather than through a setter, so callbacks are tied to the view
	 * being requested.
	 */
	View getSplashView(SplashAdInteractionListener listener);

	interface SplashAdInteractionListener {
		/**
		 * 广告展示
		 */
		void onAdShow();

		/**
		 * 广告点击
		 */
		void onAdClicked();

		/**
		 * 广告展示结束
		 */
		void onAdShowEnd();

		/**
		 * 展示失败
		 */
		void onAdShowError(YHCAdError err);

		/**
		 * 跳过广告
		 */
		void onSkippedAd();
	}
}
