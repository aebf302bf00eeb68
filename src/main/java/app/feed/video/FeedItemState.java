package app.feed.video;

import ad.feed.ui.ShakeCard;

/**
 * Pairs a shake card with a shown flag that starts false.
 */
public final class FeedItemState {
    public final ShakeCard feedView;

    public boolean shown;

    public FeedItemState(final ShakeCard feedView) {
        this.feedView = feedView;
        this.shown = false;
    }
}
