package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.u;

final class e implements Runnable {

    final d c;

    final String a;

    final IPushRequestCallback b;

    e(d owner, String profileId, IPushRequestCallback callback) {
        this.c = owner;
        this.a = profileId;
        this.b = callback;
    }

    @Override
    public final void run() {
        u.b("add profileId");
        // Same call as in f and g; only the trailing code differs: 1 here, 2 in f, 3 in g.
        d.access$41700(this.c, this.a, this.b, 1);
    }
}
