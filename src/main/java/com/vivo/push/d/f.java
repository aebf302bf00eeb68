package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.u;

final class f implements Runnable {

    final d c;

    final String a;

    final IPushRequestCallback b;

    f(d owner, String profileId, IPushRequestCallback callback) {
        this.c = owner;
        this.a = profileId;
        this.b = callback;
    }

    @Override
    public final void run() {
        u.b("delete profileId");
        // Identical to e apart from the trailing code, 2 instead of 1.
        d.access$41700(this.c, this.a, this.b, 2);
    }
}
