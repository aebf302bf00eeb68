/*
 * Process-wide singleton holding a thread-safe, copy-on-write list of feed item states; the list
 * object itself is never replaced.
 */
package app.event;

import java.util.concurrent.CopyOnWriteArrayList;

import app.feed.video.FeedItemState;

public final class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();

    public final CopyOnWriteArrayList<FeedItemState> listeners;

    public ListenerRegistry() {
        this.listeners = new CopyOnWriteArrayList<>();
    }
}
