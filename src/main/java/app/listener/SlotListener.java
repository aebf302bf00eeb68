/*
 * Callback interface that receives the package name of an installed app.
 */
package app.listener;

public interface SlotListener {
    void onInstalled(String packageName);
}
