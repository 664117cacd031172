// Plain stand-in for the Vungle adapter of Google Mobile Ads mediation, which is not served by any registry here.
package com.vungle.mediation;

import android.os.Bundle;

public class VungleExtrasBuilder {
    private final Bundle bundle = new Bundle();

    public VungleExtrasBuilder(String... placements) {
        bundle.putStringArray("allPlacements", placements);
    }

    public VungleExtrasBuilder setStartMuted(boolean muted) {
        bundle.putBoolean("startMuted", muted);
        return this;
    }

    public VungleExtrasBuilder setUserId(String userId) {
        bundle.putString("userId", userId);
        return this;
    }

    public Bundle build() {
        return new Bundle(bundle);
    }
}
