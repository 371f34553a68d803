// Stand-in for the consent SDK's ConsentRequestParameters, built by d_2.a_2()...a().
package k5;

public class d_2 {
    final k5.a_2 debugSettings;

    private d_2(k5.a_2 debugSettings) {
        this.debugSettings = debugSettings;
    }

    public static class a_2 {
        private k5.a_2 debugSettings;

        public a_2 b(k5.a_2 debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public a_2 c(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public d_2 a() {
            return new d_2(debugSettings);
        }
    }
}
