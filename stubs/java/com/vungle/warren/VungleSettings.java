// Plain stand-in for the Vungle SDK (com.vungle.warren), which is not served by any registry here.
package com.vungle.warren;

public final class VungleSettings {
    private VungleSettings() {
    }

    /** The stand-in stores nothing, so the space limits change nothing. */
    public static final class Builder {
        public Builder setMinimumSpaceForInit(long bytes) {
            return this;
        }

        public Builder setMinimumSpaceForAd(long bytes) {
            return this;
        }

        public VungleSettings build() {
            return new VungleSettings();
        }
    }
}
