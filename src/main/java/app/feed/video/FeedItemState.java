/*
 * Pairs a shake card with a shown flag that starts false; ListenerRegistry keeps a list of these.
 */
package app.feed.video;

import ad.feed.ui.ShakeCard;

public final class FeedItemState {
    public final ShakeCard shakeCard;

    public boolean shown;

    public FeedItemState(final ShakeCard shakeCard) {
        this.shakeCard = shakeCard;
        this.shown = false;
    }
}
