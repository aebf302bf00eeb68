/*
 * Keeps the Page it was built with; Page.adSession is a plain mutable field, so it can be set or
 * replaced after the handler exists.
 */
package ad.splash;

import ad.countdown.CountdownListener;
import ad.event.AdSession;

/**
 * The countdown view's listener: gives the skip and finish paths the page's AdSession.
 */
public class SplashCountdownHandler implements CountdownListener {
    public final Page page;

    public SplashCountdownHandler(Page page) {
        this.page = page;
    }

    public static class Page {
        public AdSession adSession;
    }
}
