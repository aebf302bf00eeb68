/*
 * Holds the splash page's reporter, registered callbacks and ad response; a non-null reporter is
 * what lets the skip and finish report tasks be posted.
 */
package ad.event;

import java.util.ArrayList;

import ads.creative.proto.AdResponse;

/**
 * The splash page's session that the skip/countdown view reports to. close and dispatchEvent do
 * nothing.
 */
public class AdSession {
    public Object reporter;
    public final ArrayList<AdCallback> callbacks = new ArrayList<>();
    public AdResponse adResponse;

    public void close(String reason) {
    }

    public void dispatchEvent(int event) {
    }
}
