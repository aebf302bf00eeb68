/*
 * Client-side bidding hooks: the ad reports its eCPM and material type, and the caller reports a
 * win or loss with extras.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.ads;

import java.util.Map;

public interface YHCClientBidding {
    /**
     * Receives the winning eCPM on a loss; win receives the losing eCPM.
     */
    void loss(long winEcpm, Map<String, Object> extras);
    void win(long lossEcpm, Map<String, Object> extras);
    long getEcpm();
    int getMaterialType();
}
