/*
 * Lifecycle methods shared by the splash, feed, reward and interstitial ads: a readiness check,
 * slot and request ids, and destroy.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.ads;

public interface YHCIBaseAd {

	boolean isAdReady();

	String getAdSlotAd();

	void destroy();
	String getRequestId();
}
