/*
 * Plain mutable flags read by RoundCornerHelper on each clip; false gives that corner radius 0.
 */
package adsdk.internal.core.widget;

/**
 * Which corners RoundCornerHelper rounds; all of them unless a layout sets otherwise.
 */
public final class CornerFlags {
    public boolean topLeft = true;
    public boolean topRight = true;
    public boolean bottomLeft = true;
    public boolean bottomRight = true;
}
