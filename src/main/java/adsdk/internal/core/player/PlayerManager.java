/*
 * Holds the Context given at construction in a final field.
 */
package adsdk.internal.core.player;

import android.content.Context;

public class PlayerManager {
    public final Context context;

    public PlayerManager(Context context) {
        this.context = context;
    }
}
