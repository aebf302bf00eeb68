/*
 * Public holder of what one market-download attempt needs: context, request and log, plus an
 * AdInfo describing the app and a Handler whose tryOpenMarket reports success as a boolean and
 * whose openFallback has no result. Fields start unset.
 */
package ad.market;

import android.content.Context;

/**
 * A pending market download for DirectMailReceiver: what to open and how.
 */
public final class DirectMailCallback {
    public Context context;
    public Object request;
    public StringBuilder log;
    public AdInfo adInfo;
    public Handler handler;

    public interface AdInfo {
        boolean hasMarketUrl();

        boolean hasPackage();

        String getPackage();
    }

    public interface Handler {
        boolean tryOpenMarket(Context context, Object request, StringBuilder log, AdInfo adInfo);

        void openFallback(Context context, Object request, StringBuilder log, AdInfo adInfo);
    }
}
