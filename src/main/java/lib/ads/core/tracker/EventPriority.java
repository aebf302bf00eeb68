/*
 * Core is the only value, so it is the only priority a TrackerEvent can name.
 */
package lib.ads.core.tracker;

public enum EventPriority {
    Core
}
