package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.u;

final class g implements Runnable {

    final d b;

    final IPushRequestCallback a;

    g(d owner, IPushRequestCallback callback) {
        this.b = owner;
        this.a = callback;
    }

    @Override
    public final void run() {
        u.b("delete all profileIds");
        // No profileId is captured here, so an empty string goes in its place with code 3.
        d.access$41700(this.b, "", this.a, 3);
    }
}
