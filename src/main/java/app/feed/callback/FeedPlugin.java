package app.feed.callback;

/**
 * Marker interface with no members. FeedAd keeps its plugins in an untyped list.
 */
public interface FeedPlugin {

}
