/*
 * Copy-on-write listener list that VideoPlayer walks on every window focus change.
 */
package adsdk.internal.core.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class WindowFocusChangeHelper {
    public final CopyOnWriteArrayList<FocusChangeListener> listeners = new CopyOnWriteArrayList<>();
}
