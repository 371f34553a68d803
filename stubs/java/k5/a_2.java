// Stand-in for the consent SDK's ConsentDebugSettings, built by a_2.a_3(context)...b().
package k5;

import android.content.Context;

public class a_2 {
    /** 1 is the EEA. */
    final int geography;

    private a_2(int geography) {
        this.geography = geography;
    }

    public static class a_3 {
        private int geography;

        public a_3(Context context) {
        }

        public a_3 c(int geography) {
            this.geography = geography;
            return this;
        }

        public a_3 a(String testDeviceHashedId) {
            return this;
        }

        public a_2 b() {
            return new a_2(geography);
        }
    }
}
