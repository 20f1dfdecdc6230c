// Stand-in for io.fabric.sdk.android.Fabric (Fabric, not served): records and logs the set-up it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {

    private static final String TAG = "Fabric";

    private final Kit[] kits;
    private final boolean debuggable;
    private final String appIdentifier;

    private Fabric(Kit[] kits, boolean debuggable, String appIdentifier) {
        this.kits = kits;
        this.debuggable = debuggable;
        this.appIdentifier = appIdentifier;
    }

    public static Fabric with(Fabric fabric) {
        // Only logs the set-up; Fabric.with initialises the given kits and keeps the instance as
        // its shared singleton, which this stub never does.
        Log.i(TAG, "with " + Arrays.toString(fabric.kits) + " app=" + fabric.appIdentifier + " debuggable=" + fabric.debuggable);
        return fabric;
    }

    public static class Builder {
        private Kit[] kits = new Kit[0];
        private boolean debuggable;
        private String appIdentifier;

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder appIdentifier(String appIdentifier) {
            this.appIdentifier = appIdentifier;
            return this;
        }

        public Fabric build() {
            return new Fabric(kits, debuggable, appIdentifier);
        }
    }
}
