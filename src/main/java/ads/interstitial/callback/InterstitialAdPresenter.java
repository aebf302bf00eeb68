/*
 * Interstitial-slot action handler that reports show errors and turns show errors and clicks into
 * listener callbacks posted through AdDispatcher. Each callback is built with this presenter and
 * reads its listener only when it runs. Because release nulls the listener, callbacks that are
 * queued but have not yet run do nothing.
 */
package ads.interstitial.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCInterstitialAd;

import java.util.ArrayList;
import java.util.Iterator;

import ad.view.action.AdActionHandler;
import ad.wrapper.AdDispatcher;
import app.monitor.AdEventReporter;
import ads.creative.proto.AdType;

public final class InterstitialAdPresenter extends AdActionHandler {

    public YHCInterstitialAd.InterstitialAdInteractionListener listener;
    public final ArrayList items = new ArrayList<>();

    /**
     * 广告展示错误上报
     */
    public final void notifyShowError(YHCAdError error) {
        // 错误上报
        AdEventReporter.reportAdShowError(adData, error, AdType.INSERT);
        // 展示错误回调
        if (listener != null) {
            // The error report above is sent even with no listener; only posting the callback
            // depends on one.
            AdDispatcher.getInstance().post(new AdShowErrorCallback(this, error));
        }

    }

    @Override
    public final AdType getAdSlotType() {
        return AdType.INSERT;
    }

    @Override
    public final void onAdAction() {
        // 点击回调
        if (listener != null) {
            // The click callback is queued before the items check below, so it is posted whatever
            // that check does.
            AdDispatcher.getInstance().post(new AdClickCallback(this));
        }

        Iterator iterator = items.iterator();

        // 列表元素类型不符，直接抛出异常
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }

    }

    @Override
    public final void release() {
        // The base release runs first; then the listener and the items list are cleared, which
        // silences any callbacks that have not yet run.
        super.release();
        if (this.listener != null) {
            this.listener = null;
        }
        items.clear();
    }

}
