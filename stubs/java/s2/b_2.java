// Stand-in for Google Mobile Ads' NativeAdOptions, built by b_2.a_2().a().
package s2;

public class b_2 {
    public static class a_2 {
        public b_2 a() {
            return new b_2();
        }
    }
}
