/*
 * Holds an owner and a callback for the delete-all-profile-ids request; run logs the step and
 * calls d.access$41700 with an empty profile id and code 3.
 */
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.u;

final class g implements Runnable {

    final d owner;

    final IPushRequestCallback callback;

    g(d owner, IPushRequestCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        u.b("delete all profileIds");
        d.access$41700(this.owner, "", this.callback, 3);
    }
}
