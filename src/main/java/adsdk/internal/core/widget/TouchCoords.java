/*
 * Plain holder of a view's size and its down and up touch points.
 */
package adsdk.internal.core.widget;

public class TouchCoords {
    public int width;
    public int height;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
}
