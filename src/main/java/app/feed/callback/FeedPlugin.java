package app.feed.callback;

/**
 * Marker interface with no members. FeedAd keeps its plugins in a list of this type.
 */
public interface FeedPlugin {

}
