// Stand-in for Google Mobile Ads' AdRequest, built by g_2.a_2().c().
package e2;

public class g_2 {
    public static class a_2 {
        public g_2 c() {
            return new g_2();
        }
    }
}
