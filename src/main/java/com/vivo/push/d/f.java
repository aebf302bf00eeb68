/*
 * Holds an owner, a profile id and a callback so the delete-profile-id request can run later; run
 * logs the step and passes all three to d.access$41700 with code 2.
 */
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.u;

final class f implements Runnable {

    final d owner;

    final String profileId;

    final IPushRequestCallback callback;

    f(d owner, String profileId, IPushRequestCallback callback) {
        this.owner = owner;
        this.profileId = profileId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        u.b("delete profileId");
        d.access$41700(this.owner, this.profileId, this.callback, 2);
    }
}
