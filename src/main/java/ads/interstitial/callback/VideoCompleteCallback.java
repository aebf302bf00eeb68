/*
 * Runnable posted by InterstitialAdView each time playback completes; it forwards completion to
 * the presenter's listener if one is still set when it runs.
 */
package ads.interstitial.callback;

public final class VideoCompleteCallback implements Runnable {
    public final InterstitialAdPresenter owner;

    public VideoCompleteCallback(InterstitialAdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.onVideoComplete();
        }
    }
}
