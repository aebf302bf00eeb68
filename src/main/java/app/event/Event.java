/*
 * Event record whose name, raw map and wall-clock creation time are fixed at construction and
 * later turned into JSON by the dispatcher's gzip step.
 */
package app.event;

import java.util.Map;

/**
 * One analytics event: a name and its key/value data, queued by EventDispatcher.
 */
public final class Event {
    public final String name;
    public final Map data;
    public final long time;

    public Event(String name, Map data) {
        this.name = name;
        this.data = data;
        this.time = System.currentTimeMillis();
    }
}
