/*
 * None of the four elements has a default, so every use must give eName, eid, isRealTime and
 * priority.
 */
package lib.ads.core.event;

import lib.ads.core.tracker.EventPriority;

/**
 * Describes a tracker event model: its name, id, whether it is sent at once, and its priority.
 */
public @interface TrackerEvent {
    String eName();

    String eid();

    boolean isRealTime();

    EventPriority priority();
}
