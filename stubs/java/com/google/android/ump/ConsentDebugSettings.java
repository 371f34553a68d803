// Stand-in for the consent SDK's ConsentDebugSettings, built by new ConsentDebugSettings.Builder(context)...build().
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    final int geography;

    private ConsentDebugSettings(int geography) {
        this.geography = geography;
    }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {
        private int geography;

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            this.geography = geography;
            return this;
        }

        /**
         * Ignored in this stub; the SDK applies the debug geography only on listed test devices.
         */
        public Builder addTestDeviceHashedId(String testDeviceHashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(geography);
        }
    }
}
